package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SearchShopNewModel;
import app.contract.HotModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SearchShopNew components: binds SearchShopNewModel as the HotModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SearchShopNewModule {

    /**
     * No scope here: unless SearchShopNewModel is scoped, each HotModel injection builds a new
     * one.
     */
    @Binds
    abstract HotModel bindModel(SearchShopNewModel model);
}
