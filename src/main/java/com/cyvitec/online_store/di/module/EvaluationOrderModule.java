package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.EvaluationOrderModel;
import app.contract.PayModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the EvaluationOrder components: binds EvaluationOrderModel as the PayModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class EvaluationOrderModule {

    @Binds
    abstract PayModel bindModel(EvaluationOrderModel model);
}
