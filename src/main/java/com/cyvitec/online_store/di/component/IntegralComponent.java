/*
 * Dagger component for the integral activity, built from IntegralModule, AppComponent and the
 * IntegralContract.View passed to the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.IntegralModule;
import com.cyvitec.online_store.mvp.contract.IntegralContract;
import com.cyvitec.online_store.mvp.ui.activity.IntegralActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = IntegralModule.class, dependencies = AppComponent.class)
public interface IntegralComponent {
    void inject(IntegralActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(IntegralContract.View view);

        Builder appComponent(AppComponent appComponent);

        IntegralComponent build();
    }
}
