package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CancelAccountAgreementModel;
import app.contract.ModelStub2;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CancelAccountAgreement components: binds CancelAccountAgreementModel as the ModelStub2 it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CancelAccountAgreementModule {

    @Binds
    abstract ModelStub2 bindModel(CancelAccountAgreementModel model);
}
