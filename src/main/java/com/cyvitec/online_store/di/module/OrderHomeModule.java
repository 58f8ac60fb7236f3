package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.OrderHomeModel;
import app.contract.SimpleModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the OrderHome components: binds OrderHomeModel as the SimpleModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class OrderHomeModule {

    /**
     * Any SimpleModel injected in a component using this module is an OrderHomeModel instance.
     */
    @Binds
    abstract SimpleModel bindModel(OrderHomeModel model);
}
