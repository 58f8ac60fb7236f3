package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SettingAccountModel;
import app.contract.ProductEmptyModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SettingAccount components: binds SettingAccountModel as the ProductEmptyModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SettingAccountModule {

    @Binds
    abstract ProductEmptyModel bindModel(SettingAccountModel model);
}
