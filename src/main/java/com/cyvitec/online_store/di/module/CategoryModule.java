package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CategoryModel;
import app.contract.CategoryModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the Category components: binds CategoryModel as the CategoryModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CategoryModule {

    /**
     * Any CategoryModel2 injected in a component using this module is a CategoryModel instance.
     */
    @Binds
    abstract CategoryModel2 bindModel(CategoryModel model);
}
