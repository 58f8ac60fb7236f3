/*
 * Fetches the shops matching a keyword and a delivery type and hands the list to an
 * activity-scoped view. The request runs on the io scheduler and the list arrives on the main
 * thread. A failure shows a message mapped from the throwable.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.ShopListModel2;
import app.contract.ShopListView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectShopPresenter extends BasePresenter<ShopListModel2, ShopListView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SelectShopPresenter(ShopListModel2 model, ShopListView rootView) {
        super(model, rootView);
    }

    /**
     * Both strings go to the model exactly as given; the presenter does not check or trim them, so
     * empty or null values reach the model unchanged.
     */
    public void loadShops(String keywords, String deliveryType) {
        mModel.fetchShops(keywords, deliveryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<List<Shop>>(errorHandler) {

                    @Override
                    public void onError(Throwable t) {
                        // The base subscriber sees the error before the message is shown.
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }

                    @Override
                    public void onNext(List<Shop> shop) {
                        // The whole list is shown in one call, and an empty list is passed on like
                        // any other.
                        mRootView.showShops(shop);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown runs first, then the injected references are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
