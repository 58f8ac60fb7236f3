package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CommoditySearchModel;
import app.contract.SearchModel3;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CommoditySearch components: binds CommoditySearchModel as the SearchModel3 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CommoditySearchModule {

    @Binds
    abstract SearchModel3 bindModel(CommoditySearchModel model);
}
