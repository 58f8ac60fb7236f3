package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.PoiSearchModel;
import com.cyvitec.online_store.mvp.contract.PoiSearchContract;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the PoiSearch components: binds PoiSearchModel as the PoiSearchContract.Model it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class PoiSearchModule {

    /**
     * No scope here: unless PoiSearchModel is scoped, each PoiSearchContract.Model injection
     * builds a new one.
     */
    @Binds
    abstract PoiSearchContract.Model bindModel(PoiSearchModel model);
}
