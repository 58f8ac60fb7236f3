package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.CouponUseModel;
import app.contract.CategoryListModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the CouponUse components: binds CouponUseModel as the CategoryListModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class CouponUseModule {

    /**
     * No scope here: unless CouponUseModel is scoped, each CategoryListModel injection builds a
     * new one.
     */
    @Binds
    abstract CategoryListModel bindModel(CouponUseModel model);
}
