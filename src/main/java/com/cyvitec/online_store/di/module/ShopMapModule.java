package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.ShopMapModel;
import app.contract.ShopInfoModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the ShopMap components: binds ShopMapModel as the ShopInfoModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class ShopMapModule {

    @Binds
    abstract ShopInfoModel bindModel(ShopMapModel model);
}
