package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.ShopListByAddressModel;
import app.contract.ShopModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the ShopListByAddress components: binds ShopListByAddressModel as the ShopModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class ShopListByAddressModule {

    @Binds
    abstract ShopModel bindModel(ShopListByAddressModel model);
}
