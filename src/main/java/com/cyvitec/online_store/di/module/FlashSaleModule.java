package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.FlashSaleModel;
import app.contract.FlashTabModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the FlashSale components: binds FlashSaleModel as the FlashTabModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class FlashSaleModule {

    /**
     * Binding FlashTabModel a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract FlashTabModel bindModel(FlashSaleModel model);
}
