package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.DiscoveryModel;
import app.contract.DiscoveryListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Discovery components: binds DiscoveryModel as the DiscoveryListModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class DiscoveryModule {

    /**
     * No scope here: unless DiscoveryModel is scoped, each DiscoveryListModel injection builds a
     * new one.
     */
    @Binds
    abstract DiscoveryListModel bindModel(DiscoveryModel model);
}
