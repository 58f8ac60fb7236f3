/*
 * Dagger component for the login activity, built from LoginModule, AppComponent and a view bound
 * under type UserView.
 */
package com.cyvitec.online_store.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.cyvitec.online_store.di.module.LoginModule;
import com.cyvitec.online_store.mvp.contract.LoginContract;
import app.contract.UserView;
import com.cyvitec.online_store.mvp.ui.activity.LoginActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent {
    void inject(LoginActivity activity);

    @Component.Builder
    interface Builder {
        /**
         * Anything in this graph that asks for a UserView receives the object passed here. A null
         * argument is rejected.
         */
        @BindsInstance
        Builder view(UserView view);

        Builder appComponent(AppComponent appComponent);

        LoginComponent build();
    }
}
