package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SettingModel;
import app.contract.VersionModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Setting components: binds SettingModel as the VersionModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SettingModule {

    /**
     * Any VersionModel2 injected in a component using this module is a SettingModel instance.
     */
    @Binds
    abstract VersionModel2 bindModel(SettingModel model);
}
