package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CustomerDetailModel;
import app.contract.CustomerModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CustomerDetail components: binds CustomerDetailModel as the CustomerModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CustomerDetailModule {

    /**
     * Any CustomerModel2 injected in a component using this module is a CustomerDetailModel
     * instance.
     */
    @Binds
    abstract CustomerModel2 bindModel(CustomerDetailModel model);
}
