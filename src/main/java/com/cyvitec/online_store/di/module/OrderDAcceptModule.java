package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderDAcceptModel;
import app.contract.OrderModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderDAccept components: binds OrderDAcceptModel as the OrderModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderDAcceptModule {

    @Binds
    abstract OrderModel bindModel(OrderDAcceptModel model);
}
