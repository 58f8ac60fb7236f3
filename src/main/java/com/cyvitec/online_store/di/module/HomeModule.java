package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.HomeModel;
import app.contract.HomeModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Home components: binds HomeModel as the HomeModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class HomeModule {

    @Binds
    abstract HomeModel2 bindModel(HomeModel model);
}
