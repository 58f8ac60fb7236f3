package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.InvoiceInfoModel;
import app.contract.InvoiceModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the InvoiceInfo components: binds InvoiceInfoModel as the InvoiceModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class InvoiceInfoModule {

    @Binds
    abstract InvoiceModel bindModel(InvoiceInfoModel model);
}
