package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.LoginModel;
import app.contract.LoginModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Login components: binds LoginModel as the LoginModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class LoginModule {

    /**
     * Binding LoginModel2 a second time in one component is a duplicate-binding compile error.
     */
    @Binds
    abstract LoginModel2 bindModel(LoginModel model);
}
