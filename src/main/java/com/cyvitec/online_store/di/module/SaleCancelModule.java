package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.SaleCancelModel;
import app.contract.SaleItemPageModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the SaleCancel components: binds SaleCancelModel as the SaleItemPageModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class SaleCancelModule {

    @Binds
    abstract SaleItemPageModel bindModel(SaleCancelModel model);
}
