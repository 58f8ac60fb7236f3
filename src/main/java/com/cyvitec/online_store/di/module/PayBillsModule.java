package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.PayBillsModel;
import app.contract.CardBillsModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the PayBills components: binds PayBillsModel as the CardBillsModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class PayBillsModule {

    @Binds
    abstract CardBillsModel bindModel(PayBillsModel model);
}
