package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.InitModel;
import app.contract.AddressModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Init components: binds InitModel as the AddressModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class InitModule {

    @Binds
    abstract AddressModel2 bindModel(InitModel model);
}
