/*
 * Dagger component that injects the cancel-order activity, combining CancelOrderModule with the
 * objects AppComponent exposes and the view handed to its builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.CancelOrderModule;
import com.cyvitec.online_store.mvp.contract.CancelOrderContract;
import com.cyvitec.online_store.mvp.ui.activity.CancelOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = CancelOrderModule.class, dependencies = AppComponent.class)
public interface CancelOrderComponent {
    void inject(CancelOrderActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        CancelOrderComponent.Builder view(CancelOrderContract.View view);

        CancelOrderComponent.Builder appComponent(AppComponent appComponent);

        CancelOrderComponent build();
    }
}
