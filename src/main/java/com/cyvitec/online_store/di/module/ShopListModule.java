package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.ShopListModel;
import app.contract.AddressShopModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the ShopList components: binds ShopListModel as the AddressShopModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class ShopListModule {

    /**
     * No scope here: unless ShopListModel is scoped, each AddressShopModel injection builds a new
     * one.
     */
    @Binds
    abstract AddressShopModel bindModel(ShopListModel model);
}
