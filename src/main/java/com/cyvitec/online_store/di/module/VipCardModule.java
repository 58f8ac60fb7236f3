package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.VipCardModel;
import app.contract.ConfigModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the VipCard components: binds VipCardModel as the ConfigModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class VipCardModule {

    /**
     * No scope here: unless VipCardModel is scoped, each ConfigModel injection builds anew.
     */
    @Binds
    abstract ConfigModel bindModel(VipCardModel model);
}
