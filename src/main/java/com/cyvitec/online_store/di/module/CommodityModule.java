package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CommodityModel;
import app.contract.CommodityModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Commodity components: binds CommodityModel as the CommodityModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CommodityModule {

    /**
     * Binding CommodityModel2 a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract CommodityModel2 bindModel(CommodityModel model);
}
