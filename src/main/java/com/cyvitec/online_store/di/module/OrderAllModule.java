package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderAllModel;
import app.contract.PayModel2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderAll components: binds OrderAllModel as the PayModel2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderAllModule {

    /**
     * Binding PayModel2 a second time in one component is a duplicate-binding compile error.
     */
    @Binds
    abstract PayModel2 bindModel(OrderAllModel model);
}
