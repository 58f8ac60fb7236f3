package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.VerifyPayPwdModel;
import app.contract.VerifyPwdModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the VerifyPayPwd components: binds VerifyPayPwdModel as the VerifyPwdModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class VerifyPayPwdModule {

    @Binds
    abstract VerifyPwdModel bindModel(VerifyPayPwdModel model);
}
