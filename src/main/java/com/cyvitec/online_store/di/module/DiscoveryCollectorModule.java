package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.DiscoveryCollectorModel;
import app.contract.DiscoveryModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the DiscoveryCollector components: binds DiscoveryCollectorModel as the DiscoveryModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class DiscoveryCollectorModule {

    @Binds
    abstract DiscoveryModel2 bindModel(DiscoveryCollectorModel model);
}
