package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.AddressToManageModel;
import app.contract.AddressToModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the AddressToManage components: binds AddressToManageModel as the AddressToModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class AddressToManageModule {

    /**
     * Any AddressToModel injected in a component using this module is an AddressToManageModel.
     */
    @Binds
    abstract AddressToModel bindModel(AddressToManageModel model);
}
