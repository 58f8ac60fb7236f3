/*
 * Presenter that turns the stored user address into request parameters, asks the model for one
 * shop's address details or a keyword page of shops, and passes the results to the view. Each
 * request runs on the IO scheduler, delivers on the Android main thread and is composed with
 * RxUtils.bindToLifecycle using the view. Errors reach StoreErrorSubscriber first, and then the
 * view shows the message ApiErrorMapper derives from the throwable.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.AddressShopModel;
import app.contract.AddressShopView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.Shop;
import com.cyvitec.online_store.mvp.model.entity.Shops;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ShopListPresenter extends BasePresenter<AddressShopModel, AddressShopView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public AppManager mAppManager;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public Application mApplication;

    @Inject
    public ShopListPresenter(AddressShopModel model, AddressShopView rootView) {
        super(model, rootView);
    }


    /**
     * Sends the shop id with the current location, or with empty coordinates when no address is
     * stored, and passes the combined address-and-shop result to showAddressAndShop.
     */
    public void loadShopAddress(Shop entity) {
        // A null shop returns at once, so no request is made and the view gets no callback.
        if (entity==null){
            return;
        }
        HashMap<String,Object> params=new HashMap<String,Object>();
        // Coordinates go into the map in their getter's own type here, whereas searchShops sends
        // them as strings.
        if (App.getApp().getDataManager().getAddress()!=null){
            params.put("longitude",App.getApp().getDataManager().getAddress().getBaiduLongitude());
            params.put("latitude",App.getApp().getDataManager().getAddress().getBaiduLatitude());
        }else {
            // Without a stored address both keys are still present, each holding an empty string.
            params.put("longitude","");
            params.put("latitude","");
        }
        params.put("shopId",entity.getShopId());
        // Sent as the fixed value 0 on every call.
        params.put("manualPosition",0);
        mModel.getAddressAndShop(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<AddressAndShop>(mErrorHandler) {
            @Override
            public void onNext(AddressAndShop shop) {
                mRootView.showAddressAndShop(shop);
            }

            @Override
            public void onError(Throwable t) {
                // super.onError runs first so StoreErrorSubscriber's own handling is kept, and the
                // view message comes after it.
                super.onError(t);
                ParseErrorThrowableEntity errEntity = ApiErrorMapper.toErrorEntity(t);
                mRootView.showMessage(errEntity.getMsg());
            }
        });
    }

    /**
     * Requests one page of 20 shops matching the keyword, passing pageNo through unchanged; the
     * coordinates are strings and stay empty when no address is stored.
     */
    public void searchShops(String keyword, int pageNo) {
        String longitude="";
        String latitude = "";
        Address address=App.getApp().getDataManager().getAddress();
        if (address!=null){
            // Appending to an empty string turns the coordinate into its string form, so a value
            // of 113.25 is sent as "113.25".
            longitude=longitude+App.getApp().getDataManager().getAddress().getBaiduLongitude();
            latitude=latitude+App.getApp().getDataManager().getAddress().getBaiduLatitude();
        }
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("keyWord", keyword);
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        mModel.getShops(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView)).subscribe(new StoreErrorSubscriber<Shops>(mErrorHandler) {
            @Override
            public void onNext(Shops shops) {
                mRootView.showShops(shops);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // On failure the view receives null through showShops before the message, so it
                // must accept null there.
                mRootView.showShops(null);
                ParseErrorThrowableEntity errEntity = ApiErrorMapper.toErrorEntity(t);
                mRootView.showMessage(errEntity.getMsg());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base cleanup; a request started afterwards
        // would build its subscriber with a null error handler.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
