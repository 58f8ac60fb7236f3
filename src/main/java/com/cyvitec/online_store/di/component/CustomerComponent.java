/*
 * Dagger component for the customer activity, joining CustomerModule with AppComponent's exposed
 * objects and the CustomerContract.View bound through its builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CustomerModule;
import com.cyvitec.online_store.mvp.contract.CustomerContract;
import com.cyvitec.online_store.mvp.ui.activity.CustomerActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CustomerModule.class, dependencies = AppComponent.class)
public interface CustomerComponent {
    void inject(CustomerActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(CustomerContract.View view);

        Builder appComponent(AppComponent appComponent);

        CustomerComponent build();
    }
}
