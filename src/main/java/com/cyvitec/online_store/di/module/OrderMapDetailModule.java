package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderMapDetailModel;
import app.contract.OrderDetailModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderMapDetail components: binds OrderMapDetailModel as the OrderDetailModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderMapDetailModule {

    /**
     * Binding OrderDetailModel2 a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract OrderDetailModel2 bindModel(OrderMapDetailModel model);
}
