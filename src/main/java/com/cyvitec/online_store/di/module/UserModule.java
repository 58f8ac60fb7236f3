package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.UserModel;
import app.contract.UserInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the User components: binds UserModel as the UserInfoModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class UserModule {

    /**
     * Binding UserInfoModel a second time in one component is a duplicate-binding compile error.
     */
    @Binds
    abstract UserInfoModel bindModel(UserModel model);
}
