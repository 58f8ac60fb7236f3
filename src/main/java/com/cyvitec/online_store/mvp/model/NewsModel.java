/*
 * Serves a message screen: it lists messages page by page, marks a message as read and loads an
 * order's detail. Calls go to MessageService or OrderService from the repository manager, each
 * returned as that service's Observable. The model is activity-scoped, and its injected gson and
 * application are cleared in onDestroy.
 */
package com.cyvitec.online_store.mvp.model;

import android.app.Application;

import app.contract.OrderNewsModel;
import api.MessageService;
import api.OrderService;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

import javax.inject.Inject;

@ActivityScope
public class NewsModel extends BaseModel implements OrderNewsModel {
    @Inject
    public Gson gson;
    @Inject
    public Application application;

    @Inject
    public NewsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable requestStatus(String newsId, boolean useNew) {
        // The Observable is raw-typed, so callers get no element type from markMessageRead here.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).markMessageRead(newsId);
    }

    @Override
    public Observable<OrderDetailBean> requestOrderDetail(String orderId, boolean useNew) {
        // Switches to OrderService and returns an OrderDetailBean for orderId.
        return mRepositoryManager.obtainRetrofitService(OrderService.class).getOrderDetail(orderId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<PageInfo<NewsEntity>> requestNewsPage(Map aParams, boolean refresh) {
        // aParams carries the paging keys to getMessageList; the reply is a PageInfo of
        // NewsEntity.
        return mRepositoryManager.obtainRetrofitService(MessageService.class).getMessageList(aParams);
    }
}
