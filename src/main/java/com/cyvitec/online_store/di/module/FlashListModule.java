package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.FlashListModel;
import app.contract.FlashModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the FlashList components: binds FlashListModel as the FlashModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class FlashListModule {

    /**
     * Any FlashModel injected in a component using this module is a FlashListModel instance.
     */
    @Binds
    abstract FlashModel bindModel(FlashListModel model);
}
