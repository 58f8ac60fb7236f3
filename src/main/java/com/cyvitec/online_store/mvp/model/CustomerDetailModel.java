/*
 * Fetches one customer Q&A entry by its qtnUuid through CustomerQaService. It returns the
 * CustomerDetailBean Observable for the caller to subscribe to.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CustomerModel2;
import api.CustomerQaService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CustomerDetailModel extends BaseModel implements CustomerModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CustomerDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CustomerDetailBean> getCustomerDetail(String qtnUuid, boolean update) {
        // qtnUuid is the only value sent. With no cache layer, update does not change the request,
        // and each subscription asks the server again.
        Observable<CustomerDetailBean> customerDetailBeanObservable = mRepositoryManager.obtainRetrofitService(CustomerQaService.class)
                .getQaDetail(qtnUuid);
        return customerDetailBeanObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The injected fields are nulled after base cleanup and must not be used afterwards.
        this.gson = null;
        this.application = null;
    }
}
