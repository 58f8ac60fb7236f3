package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.IntegralModel;
import app.contract.IntegralModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Integral components: binds IntegralModel as the IntegralModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class IntegralModule {

    /**
     * No scope here: unless IntegralModel is scoped, each IntegralModel2 injection builds a new
     * one.
     */
    @Binds
    abstract IntegralModel2 bindModel(IntegralModel model);
}
