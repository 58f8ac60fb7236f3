/*
 * Injects the init activity from a graph built with LoginModule, AppComponent and an
 * InitContract.View bound through the builder.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.LoginModule;
import com.cyvitec.online_store.mvp.contract.InitContract;
import com.cyvitec.online_store.mvp.ui.activity.InitActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface InitComponent {
    void inject(InitActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Bound under InitContract.View, so that exact type becomes available to LoginModule's
         * providers and to the activity's fields. A null argument is rejected.
         */
        @BindsInstance
        Builder view(InitContract.View view);

        Builder appComponent(AppComponent appComponent);

        InitComponent build();
    }
}
