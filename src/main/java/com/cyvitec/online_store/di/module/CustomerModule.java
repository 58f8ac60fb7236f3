package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CustomerModel;
import app.contract.CustomerModel3;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Customer components: binds CustomerModel as the CustomerModel3 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CustomerModule {

    /**
     * Binding CustomerModel3 a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract CustomerModel3 bindModel(CustomerModel model);
}
