/*
 * Runs three requests through the injected OrderNewsModel and hands each reply or error message to
 * the OrderNewsView. Every request is subscribed on the RxJava IO scheduler, observed on the
 * Android main thread, composed with RxUtils.bindToLifecycle and consumed by a
 * StoreErrorSubscriber built from mErrorHandler. A failure first runs the base subscriber's
 * onError and then shows the message of the error entity that ApiErrorMapper builds. onDestroy
 * clears the injected fields after the base teardown.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderNewsModel;
import app.contract.OrderNewsView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Activity-scoped; Dagger sets the public fields after calling the injected constructor.
 */
@ActivityScope
public class NewsPresenter extends BasePresenter<OrderNewsModel, OrderNewsView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;
    @Inject
    public NewsPresenter(OrderNewsModel model, OrderNewsView rootView){
        super(model,rootView);
    }

    /**
     * Sends body unchanged, with false as the model's second argument, and passes the NullBean
     * reply to showNullResult; the method returns at once and the view calls come later on the
     * main thread.
     */
    public void loadStatus(String body){
       mModel.requestStatus(body,false)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
               .compose(RxUtils.bindToLifecycle(mRootView))
               .subscribe(new StoreErrorSubscriber<NullBean>(mErrorHandler){
                   @Override
                   public void onNext(NullBean nullBean) {
                                 mRootView.showNullResult(nullBean);
                   }

                   @Override
                   public void onError(Throwable e) {
                       super.onError(e);
                       mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                   }
               });
    }

    /**
     * Only the list inside the returned PageInfo reaches showNews; other page data in the reply is
     * not passed on.
     */
    public void  loadNewsPage(Map NewsBody){
        mModel.requestNewsPage(NewsBody,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<NewsEntity>>(mErrorHandler){
                    @Override
                    public void onNext(PageInfo<NewsEntity> entityPageInfo) {
                             mRootView.showNews(entityPageInfo.getList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // finishRefresh runs only on failure, before the message; the success
                        // branch does not call it.
                        mRootView.finishRefresh();
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * The order id goes to requestOrderDetail and the OrderDetailBean goes to showOrderDetail;
     * errors only produce a message.
     */
    public void loadOrderDetail(String id){
        mModel.requestOrderDetail(id,false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<OrderDetailBean>(mErrorHandler) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                                 mRootView.showOrderDetail(orderDetailBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Request methods read mErrorHandler when they build a subscriber, so they need to be
        // called before this line clears it.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
