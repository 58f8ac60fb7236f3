package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CancelOrderModel;
import app.contract.CancelModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CancelOrder components: binds CancelOrderModel as the CancelModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CancelOrderModule {

    /**
     * No scope here: unless CancelOrderModel is scoped, each CancelModel injection builds a new
     * one.
     */
    @Binds
    abstract CancelModel bindModel(CancelOrderModel model);
}
