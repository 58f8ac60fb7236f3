package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.AddAddressModel;
import app.contract.AddressModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the AddAddress components: binds AddAddressModel as the AddressModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class AddAddressModule {

    @Binds
    abstract AddressModel bindModel(AddAddressModel model);
}
