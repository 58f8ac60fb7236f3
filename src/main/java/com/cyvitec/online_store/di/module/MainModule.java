package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.MainModel;
import app.contract.VersionModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Main components: binds MainModel as the VersionModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class MainModule {

    @Binds
    abstract VersionModel bindModel(MainModel model);
}
