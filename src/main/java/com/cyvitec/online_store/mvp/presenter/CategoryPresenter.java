/*
 * Loads a shop's ads and its two levels of product categories, and hands each result to the
 * category view. Each load method builds a request map from the current shop id in App and asks
 * the model for an Observable. The request runs on the IO scheduler, its result arrives on the
 * Android main thread, and the subscription is tied to the view lifecycle. Errors first go through
 * a StoreErrorSubscriber built with the injected RxErrorHandler. The handler then shows a toast
 * where it applies and calls back into the view. onDestroy clears the injected fields, so loads
 * need to start before it.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.util.SystemUtils;
import app.contract.CategoryModel2;
import app.contract.CategoryView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.AD;
import com.cyvitec.online_store.mvp.model.entity.FirstCategory;
import com.cyvitec.online_store.mvp.model.entity.SecondCategory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class CategoryPresenter extends BasePresenter<CategoryModel2, CategoryView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public CategoryPresenter(CategoryModel2 model, CategoryView rootView) {
        super(model, rootView);
    }

    public void loadAds() {
        Map<String, Object> entryMap = new HashMap<>();
        entryMap.put("shopId", App.getApp().getShopId());
        // subscribeOn moves the request onto an IO thread, and observeOn brings the results back
        // to the main thread, so onNext and onError may call the view directly.
        mModel.fetchAds(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<AD>>(errorHandler) {

                    @Override
                    public void onNext(List<AD> data) {
                        mRootView.showAds(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError runs StoreErrorSubscriber's own handling before the toast.
                        // The toast text is the message ApiErrorMapper derives from the same
                        // throwable. onLoadEnd then tells the view that the load is over.
                        super.onError(t);
                        SystemUtils.showAppToast(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.onLoadEnd();
                    }
                });
    }

    public void loadFirstCategories() {
        Map<String, String> entryMap = new HashMap<>();
        // chanl is the fixed text "0" and lid carries the shop id, the same pair that
        // loadSecondCategories sends.
        entryMap.put("chanl", "0");
        entryMap.put("lid", App.getApp().getShopId());
        mModel.fetchFirstCategories(entryMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<FirstCategory>>(errorHandler) {

                    @Override
                    public void onNext(List<FirstCategory> data) {
                        mRootView.showFirstCategories(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        SystemUtils.showAppToast(ApiErrorMapper.toErrorEntity(t).getMsg());
                        mRootView.onLoadStart();
                    }
                });
    }

    public void loadSecondCategories(String fid, final int loadType) {
        // Type 3 differs in three places: it skips onFinish, it fetches with the model flag set to
        // true, and on error it skips the handler and the toast. For example, loadType 1 calls
        // onFinish now, fetches with false, and on failure toasts before showCategoryTab(1).
        if (3 != loadType)
            mRootView.onFinish();
        Map<String, String> entryMap = new HashMap<>();
        entryMap.put("chanl", "0");
        entryMap.put("lid", App.getApp().getShopId());
        entryMap.put("pid", fid);
        // This request binds to the view lifecycle through RxLifecycleUtils rather than
        // RxUtils.bindToLifecycle.
        mModel.fetchSecondCategories(entryMap, 3 == loadType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<SecondCategory>>(errorHandler) {

                    @Override
                    public void onNext(List<SecondCategory> data) {
                        // loadType is final so the anonymous subscriber can capture it and pass it
                        // back, letting the view tell which kind of load produced the list.
                        mRootView.showSecondCategories(data, loadType);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // load type 3 fails silently
                        if (3 != loadType) {
                            super.onError(t);
                            SystemUtils.showAppToast(ApiErrorMapper.toErrorEntity(t).getMsg());
                        }
                        // Runs on every failure, type 3 included, so the view always gets a
                        // callback with the load type even when no toast is shown.
                        mRootView.showCategoryTab(loadType);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the injected references after the base teardown. Every load method reads
        // errorHandler when it subscribes.
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
