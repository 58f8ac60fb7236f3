package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SearchAllModel;
import app.contract.SearchModel4;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SearchAll components: binds SearchAllModel as the SearchModel4 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SearchAllModule {

    /**
     * Binding SearchModel4 a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract SearchModel4 bindModel(SearchAllModel model);
}
