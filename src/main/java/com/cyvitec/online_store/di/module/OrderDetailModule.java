package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderDetailModel;
import app.contract.OrderDetailModel3;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderDetail components: binds OrderDetailModel as the OrderDetailModel3 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderDetailModule {

    @Binds
    abstract OrderDetailModel3 bindModel(OrderDetailModel model);
}
