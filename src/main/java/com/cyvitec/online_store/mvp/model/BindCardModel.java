/*
 * Handles two gift-card requests that share one GiftCardService. getQmCard sends its map to
 * checkGiftCard and yields a QmCardBean. payQmCard sends its map to bindGiftCard and yields a
 * NullBean. Both Observables go back to the caller without being subscribed.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.QmCardModel;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class BindCardModel extends BaseModel implements QmCardModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public BindCardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<QmCardBean> getQmCard(Map map,boolean update) {
        // The map reaches checkGiftCard without any keys being validated, and update does not
        // change which request is made.
        Observable<QmCardBean> QmCardBeanObservable = mRepositoryManager.obtainRetrofitService(GiftCardService.class)
                .checkGiftCard(map);
                return QmCardBeanObservable;

    }

    @Override
    public Observable<NullBean> payQmCard(Map map, boolean update) {
        // Binding is routed through bindGiftCard, and its empty NullBean body means only success
        // or failure matters to the caller.
        return mRepositoryManager.obtainRetrofitService(GiftCardService.class)
                .bindGiftCard(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy the injected fields are nulled, so they must not be used once the
        // model is torn down.
        this.gson = null;
        this.application = null;
    }
}
