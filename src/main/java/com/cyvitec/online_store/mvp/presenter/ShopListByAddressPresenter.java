/*
 * Activity-scoped presenter that requests one page of shops near a given address and hands the
 * result to the view. loadShopsByAddress builds a query map from the address coordinates and the
 * page number. It subscribes on the io scheduler and delivers on the main thread, tied to the view
 * through RxUtils.bindToLifecycle. On failure the view first gets showShops(null) and then the
 * mapped error message.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.ShopModel;
import app.contract.ShopView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopListByAddressPresenter extends BasePresenter<ShopModel, ShopView> {

    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    public void loadShopsByAddress(Address address, int i) {
        // A null address ends the call silently: no request is sent and the view is not notified,
        // so no showShops call follows.
        if (address == null) {
            return;
        }
        // Appending "" turns each coordinate into text. If a getter returns a null boxed value,
        // the text becomes null rather than an exception being thrown.
        String longitude = address.getBaiduLongitude() + "";
        String latitude = address.getBaiduLatitude() + "";

        HashMap<String, Object> map = new HashMap<>();
        // The keyword is always empty and the page size is fixed at 20. The page number i is sent
        // unchanged, so the caller must track which page to ask for next.
        map.put("keyWord", "");
        map.put("pageNo", i);
        map.put("pageSize", 20);
        map.put("longitude", longitude);
        map.put("latitude", latitude);

        mModel.getShops(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<Shops>(errorHandler) {
                    @Override
                    public void onNext(Shops shops) {

                        mRootView.showShops(shops);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On every failure showShops receives null before the message, so the
                        // view's showShops must accept null.
                        mRootView.showShops(null);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(t).getMsg());
                    }
                });
    }

    @Inject
    public ShopListByAddressPresenter(ShopModel shopModel, ShopView shopView) {
        super(shopModel, shopView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
