package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SearchPriceModel;
import app.contract.SearchResultModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SearchPrice components: binds SearchPriceModel as the SearchResultModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SearchPriceModule {

    @Binds
    abstract SearchResultModel bindModel(SearchPriceModel model);
}
