package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.BindCardModel;
import app.contract.QmCardModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the BindCard components: binds BindCardModel as the QmCardModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class BindCardModule {

    /**
     * Binding QmCardModel a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract QmCardModel bindModel(BindCardModel model);
}
