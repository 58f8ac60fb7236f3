/*
 * Retrieves the user's coupon list one page at a time by passing a MyCouponPageRequest to
 * UserApi.queryUserCouponList on the repository manager's Retrofit service. Dagger scopes it to
 * the activity and injects gson and application, which onDestroy releases.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CouponModel;
import api.UserApi;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyCouponModel extends BaseModel implements CouponModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MyCouponModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageInfo<MyCouponEntity>> getMyCoupons(MyCouponPageRequest pageRequest) {
        // A request object rather than a map carries the paging fields; the reply is a PageInfo of
        // MyCouponEntity, fetched on subscription.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).queryUserCouponList(pageRequest);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
