/*
 * Fetches one page of gift cards for a fragment-scoped screen through GiftCardService. The map
 * carries whatever paging and filter keys the caller builds, and the PageInfo result comes back as
 * an unsubscribed Observable.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.QmCardModel2;
import api.GiftCardService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@FragmentScope
public class CardListPagerModel extends BaseModel implements QmCardModel2 {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public CardListPagerModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // gson and application are null after onDestroy.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<QmCardBean>> fetchQmCards(Map map,boolean update) {
        // The map goes to getGiftCardList as it is. No cache layer exists here, so update does not
        // change the request.
        Observable<PageInfo<QmCardBean>> observableQmCardlist = mRepositoryManager.obtainRetrofitService(GiftCardService.class)
                .getGiftCardList(map);
        return observableQmCardlist;
    }
}
