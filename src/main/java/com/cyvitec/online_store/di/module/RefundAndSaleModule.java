package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.RefundAndSaleModel;
import app.contract.AppModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the RefundAndSale components: binds RefundAndSaleModel as the AppModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class RefundAndSaleModule {

    /**
     * Any AppModel injected in a component using this module is a RefundAndSaleModel instance.
     */
    @Binds
    abstract AppModel bindModel(RefundAndSaleModel model);
}
