package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SaleRefundModel;
import app.contract.SaleItemSearchModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SaleRefund components: binds SaleRefundModel as the SaleItemSearchModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SaleRefundModule {

    /**
     * Any SaleItemSearchModel injected in a component using this module is a SaleRefundModel
     * instance.
     */
    @Binds
    abstract SaleItemSearchModel bindModel(SaleRefundModel model);
}
