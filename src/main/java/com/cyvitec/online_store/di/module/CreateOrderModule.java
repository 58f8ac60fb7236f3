package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CreateOrderModel;
import app.contract.CreateOrderModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CreateOrder components: binds CreateOrderModel as the CreateOrderModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CreateOrderModule {

    @Binds
    abstract CreateOrderModel2 bindModel(CreateOrderModel model);
}
