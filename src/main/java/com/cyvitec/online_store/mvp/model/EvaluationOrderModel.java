/*
 * Submits an order evaluation by forwarding the caller's map to the commentOrder endpoint of the
 * Retrofit OrderService taken from the repository manager. Dagger creates one instance per
 * activity scope and fills gson and application after the constructor, and onDestroy drops them
 * again.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.PayModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class EvaluationOrderModel extends BaseModel implements PayModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public EvaluationOrderModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<NullBean> submitPayment(Map map, boolean useNew) {
        // The map goes through unchanged, and the HTTP call starts only when the returned
        // Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).commentOrder(map);
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first; after the two fields are nulled, any later use of gson or
        // application throws NullPointerException.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
