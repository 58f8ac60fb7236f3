package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.NewsModel;
import app.contract.OrderNewsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the News components: binds NewsModel as the OrderNewsModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class NewsModule {

    /**
     * Any OrderNewsModel injected in a component using this module is a NewsModel.
     */
    @Binds
    abstract OrderNewsModel bindModel(NewsModel model);
}
