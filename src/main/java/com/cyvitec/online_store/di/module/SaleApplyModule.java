package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SaleApplyModel;
import app.contract.SaleItemListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SaleApply components: binds SaleApplyModel as the SaleItemListModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SaleApplyModule {

    /**
     * No scope here: unless SaleApplyModel is scoped, each SaleItemListModel injection builds a
     * new one.
     */
    @Binds
    abstract SaleItemListModel bindModel(SaleApplyModel model);
}
