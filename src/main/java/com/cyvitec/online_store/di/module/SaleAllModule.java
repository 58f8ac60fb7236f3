package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SaleAllModel;
import app.contract.SaleItemModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SaleAll components: binds SaleAllModel as the SaleItemModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SaleAllModule {

    @Binds
    abstract SaleItemModel bindModel(SaleAllModel model);
}
