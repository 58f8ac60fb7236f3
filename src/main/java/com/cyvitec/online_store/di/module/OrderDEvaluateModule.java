package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderDEvaluateModel;
import app.contract.OrderCancelModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderDEvaluate components: binds OrderDEvaluateModel as the OrderCancelModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderDEvaluateModule {

    /**
     * No scope here: unless OrderDEvaluateModel is scoped, each OrderCancelModel injection builds
     * a new one.
     */
    @Binds
    abstract OrderCancelModel bindModel(OrderDEvaluateModel model);
}
