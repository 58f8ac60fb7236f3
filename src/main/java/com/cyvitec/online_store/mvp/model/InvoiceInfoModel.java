/*
 * Fetches one invoice by its code, calling OrderService.getInvoice on the Retrofit service the
 * repository manager supplies. Dagger creates it per activity scope and injects gson and
 * application as fields, and onDestroy releases both once the base class has cleaned up.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.InvoiceModel;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class InvoiceInfoModel extends BaseModel implements InvoiceModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public InvoiceInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<InvoiceBean> fetchInvoice(String invoiceCode, boolean useNew) {
        // The code is passed as given; a null or empty code is not checked before the request.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getInvoice(invoiceCode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
