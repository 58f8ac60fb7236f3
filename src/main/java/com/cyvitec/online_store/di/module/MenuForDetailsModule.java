package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.MenuForDetailsModel;
import app.contract.CookbookModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the MenuForDetails components: binds MenuForDetailsModel as the CookbookModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class MenuForDetailsModule {

    /**
     * No scope here: unless MenuForDetailsModel is scoped, each CookbookModel injection builds a
     * new one.
     */
    @Binds
    abstract CookbookModel bindModel(MenuForDetailsModel model);
}
