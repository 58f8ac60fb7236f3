/*
 * Reads a gift card account by calling GiftCardService.getGiftAccount with no arguments through
 * the repository manager's Retrofit service. The model is activity-scoped; Dagger injects gson and
 * application as fields, and onDestroy nulls them after the base class cleanup.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.QmCardAccountModel;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.QmCardAccountBean;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope
public class MyQmCardModel extends BaseModel implements QmCardAccountModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public MyQmCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QmCardAccountBean> getQmCardAccount() {
        // The reply maps to a single QmCardAccountBean and is requested only on subscription.
        return mRepositoryManager.obtainRetrofitService(GiftCardService.class).getGiftAccount();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
