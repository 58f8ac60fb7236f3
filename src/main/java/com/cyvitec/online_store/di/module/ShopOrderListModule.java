package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.ShopOrderListModel;
import app.contract.ExtraModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the ShopOrderList components: binds ShopOrderListModel as the ExtraModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class ShopOrderListModule {

    /**
     * Any ExtraModel injected in a component using this module is a ShopOrderListModel instance.
     */
    @Binds
    abstract ExtraModel bindModel(ShopOrderListModel model);
}
