package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SettlementModel;
import app.contract.ShopEmptyModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Settlement components: binds SettlementModel as the ShopEmptyModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SettlementModule {

    /**
     * Binding ShopEmptyModel a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract ShopEmptyModel bindModel(SettlementModel model);
}
