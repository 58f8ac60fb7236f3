/*
 * Loads the full customer Q&A list through CustomerQaService as a single CustomerBean. It returns
 * the Observable without subscribing.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.CustomerModel3;
import api.CustomerQaService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class CustomerModel extends BaseModel implements CustomerModel3 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CustomerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<CustomerBean> loadCustomer(boolean update) {
        // getQaList takes no arguments, so every call asks for the same list. update has no effect
        // because nothing is cached.
        Observable<CustomerBean> customerBeanObservable = mRepositoryManager.obtainRetrofitService(CustomerQaService.class)
                .getQaList();
        return customerBeanObservable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null from here on.
        this.gson = null;
        this.application = null;
    }
}
