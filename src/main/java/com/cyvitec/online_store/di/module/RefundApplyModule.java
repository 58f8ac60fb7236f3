package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.RefundApplyModel;
import app.contract.RefundModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the RefundApply components: binds RefundApplyModel as the RefundModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class RefundApplyModule {

    /**
     * Binding RefundModel a second time in the same component is a duplicate-binding compile
     * error.
     */
    @Binds
    abstract RefundModel bindModel(RefundApplyModel model);
}
