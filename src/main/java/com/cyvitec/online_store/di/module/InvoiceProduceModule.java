package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.InvoiceProduceModel;
import app.contract.ResultStringModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the InvoiceProduce components: binds InvoiceProduceModel as the ResultStringModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class InvoiceProduceModule {

    /**
     * Any ResultStringModel injected in a component using this module is an InvoiceProduceModel
     * instance.
     */
    @Binds
    abstract ResultStringModel bindModel(InvoiceProduceModel model);
}
