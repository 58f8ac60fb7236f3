/*
 * Loads a flash-sale list for a fragment view from a request map. Unlike the StoreErrorSubscriber
 * used elsewhere, it subscribes with the library's ErrorHandleSubscriber directly. The request
 * runs on the IO scheduler and results are delivered on the main thread. Only the list inside the
 * PageInfoObj wrapper reaches the view, and a failure produces both a toast and the view's error
 * state.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.util.SystemUtils;
import app.contract.FlashModel;
import app.contract.FlashView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@FragmentScope
public class FlashListPresenter extends BasePresenter<FlashModel, FlashView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public FlashListPresenter(FlashModel model, FlashView rootView) {
        super(model, rootView);
    }


    /**
     * 获取秒杀列表
     */
    public void loadFlashList(Map map) {
        // The caller's map is sent as is, with the model's flag set to false.
        mModel.getFlashList(map, false).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<PageInfoObj<List<FlashListBean>>>(errorHandler) {
                    @Override
                    public void onNext(PageInfoObj<List<FlashListBean>> listPageInfoObj) {
                        // Only the list is forwarded. Any paging fields on PageInfoObj are not
                        // read here.
                        mRootView.showFlashList(listPageInfoObj.getList());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // The toast is shown through SystemUtils with the App instance as context,
                        // independent of the view. The same mapped message is then passed to
                        // showError.
                        SystemUtils.showToast(App.getApp(), ApiErrorMapper.toErrorEntity(throwable).getMsg());
                        mRootView.showError(ApiErrorMapper.toErrorEntity(throwable).getMsg());
                    }
                });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing errorHandler here leaves any later loadFlashList call with a null handler.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
