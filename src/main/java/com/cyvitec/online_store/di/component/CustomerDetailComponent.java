/*
 * Injection graph for the customer-detail activity, assembled from CustomerDetailModule,
 * AppComponent and a bound CustomerDetailContract.View.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CustomerDetailModule;
import com.cyvitec.online_store.mvp.contract.CustomerDetailContract;
import com.cyvitec.online_store.mvp.ui.activity.CustomerDetailActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CustomerDetailModule.class, dependencies = AppComponent.class)
public interface CustomerDetailComponent {
    void inject(CustomerDetailActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * The view passed here is the object supplied wherever the graph asks for a
         * CustomerDetailContract.View. A null argument is rejected.
         */
        @BindsInstance
        Builder view(CustomerDetailContract.View view);

        Builder appComponent(AppComponent appComponent);

        CustomerDetailComponent build();
    }
}
