package com.cyvitec.online_store.di.module;

import com.cyvitec.online_store.mvp.model.MyCouponModel;
import app.contract.CouponModel;

import dagger.Binds;
import dagger.Module;

/**
 * Module of the MyCoupon components: binds MyCouponModel as the CouponModel it implements.
 * The view is bound by each component's builder (@BindsInstance).
 */
@Module
public abstract class MyCouponModule {

    @Binds
    abstract CouponModel bindModel(MyCouponModel model);
}
