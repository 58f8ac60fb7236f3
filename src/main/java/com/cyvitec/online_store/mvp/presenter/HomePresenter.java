/*
 * Presenter for the home screen that sends requests through the model and routes each result to
 * the view. Every request follows the same pattern: it builds a parameter map, subscribes on the
 * io scheduler, observes on the Android main thread, binds to the view's lifecycle, and uses a
 * StoreErrorSubscriber built with errorHandler. loadHome chains into loadTabPage, so page 1 of the
 * tabs is requested only after the home data arrives. The shop id read from App goes into both the
 * home request and the tab request.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.HomeModel2;
import app.contract.HomeView;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeCoupons;
import com.cyvitec.online_store.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@FragmentScope
public class HomePresenter extends BasePresenter<HomeModel2, HomeView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    @Inject
    public HomePresenter(HomeModel2 model, HomeView rootView) {
        super(model, rootView);
    }

    /**
     * Sends the coupons of one publish rule as a single request, and a null argument does nothing.
     * For items with coupon ids A and B, the map holds couponIdList [A, B] in item order, plus
     * publishRuleId from the same object. An empty item list sends an empty id list. On success
     * the view gets the raw ResponseInfo.
     */
    public void submitCoupons(HomeCoupons coupons) {
        if (coupons == null) {
            return;
        }
        String publishRuleId = coupons.getCouponPublishRuleId();
        List couponIds = new ArrayList<>();
        for (HomeCouponsItem item : coupons.getItemList()) {
            couponIds.add(item.getCouponId());
        }
        Map<String, Object> map = new HashMap<>();
        map.put("couponIdList", couponIds);
        map.put("publishRuleId", publishRuleId);
        mModel.fetchResponse(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<ResponseInfo>(errorHandler) {
                    @Override
                    public void onNext(ResponseInfo responseInfo) {
                        mRootView.showResponse(responseInfo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * Requests one page of tab items for the current shop, passing pageNo as given; loadHome
     * starts at 1. Success hands the whole PageInfo to showHomeTabs. On failure the view shows the
     * mapped message and finishLoading is called, so a pending load state can end.
     */
    public void loadTabPage(int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getApp().getShopId());
        map.put("pageNo", pageNo);
        mModel.fetchHomeTabs(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<PageInfo<HomeTabItem>>(errorHandler) {
                    @Override
                    public void onNext(PageInfo<HomeTabItem> bean) {
                        mRootView.showHomeTabs(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        mRootView.finishLoading();
                    }
                });
    }

    public void loadHome() {
        Map<String, String> map = new HashMap<>();
        map.put("shopId", App.getApp().getShopId());
        mModel.fetchHome(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Home>(errorHandler) {
                    @Override
                    public void onNext(Home bean) {
                        // The tab request starts only once home data has loaded, so a failed home
                        // load never fetches tabs. Its result comes back later through the
                        // main-thread scheduler, so showHome below runs before showHomeTabs.
                        loadTabPage(1);
                        mRootView.showHome(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        // The home error callback gets an empty string, while the mapped message
                        // goes to showMessage.
                        mRootView.showHomeError("");
                    }
                });

    }

    /**
     * Fetches tab counts with no parameters and passes the untyped Map to showTabCounts. This
     * error handler does not call super.onError, so only the mapped message reaches the view.
     */
    public void loadSettings() {
        mModel.fetchTabCounts()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Map>(errorHandler) {
                    @Override
                    public void onNext(Map hashMap) {
                        mRootView.showTabCounts(hashMap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }

    /**
     * After the base teardown, drops this presenter's references to the injected error handler,
     * app manager, image loader and application.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
