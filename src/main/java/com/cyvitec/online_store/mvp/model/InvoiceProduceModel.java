/*
 * Creates an invoice by sending the parameter map to OrderService.createInvoice through the
 * repository manager's Retrofit service, and returns the server's String reply. The model is
 * activity-scoped, with gson and application injected by Dagger and cleared in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.ResultStringModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class InvoiceProduceModel extends BaseModel implements ResultStringModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public InvoiceProduceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<String> fetchStringResult(Map aParams, boolean useNew) {
        // aParams is a raw Map and goes through unchanged; the request is sent when the Observable
        // is subscribed.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).createInvoice(aParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
