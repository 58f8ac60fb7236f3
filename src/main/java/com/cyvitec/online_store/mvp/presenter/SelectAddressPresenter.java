/*
 * Turns a manually chosen address into address-and-shop data and loads address data for an
 * activity-scoped view. saveManualPosition sends the address's Baidu coordinates with a
 * manualPosition of 1. Only after the server replies does it store the address through the app's
 * data manager and show the reply. loadAddress fetches address data with no input. Both run on the
 * io scheduler, deliver on the main thread and turn failures into a message from ApiErrorMapper.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.AddressHomeModel;
import app.contract.AddressHomeView;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectAddressPresenter extends BasePresenter<AddressHomeModel, AddressHomeView> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;

    @Inject
    public SelectAddressPresenter(AddressHomeModel model, AddressHomeView rootView) {
        super(model, rootView);
    }

    public void saveManualPosition(Address address) {
        // A null address returns at once: no request is made and the view is told nothing.
        if (address == null) {
            return;
        }

        // The request map holds the address's coordinate pair and manualPosition as the integer 1.
        HashMap<String, Object> params = new HashMap<>();
        params.put("longitude", address.getBaiduLongitude());
        params.put("latitude", address.getBaiduLatitude());
        params.put("manualPosition", 1);

        mModel.getAddressAndShop(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressAndShop>(errorHandler) {

                    @Override
                    public void onNext(AddressAndShop addressAndShop) {
                        // The address is saved only here, after a successful reply, so a failed
                        // request leaves the stored address unchanged. The saved object is the one
                        // passed in, not anything from the reply.
                        App.getApp().getDataManager().saveAddress(address);
                        mRootView.showAddressAndShop(addressAndShop);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // On failure nothing is saved and the view only shows the mapped message.
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    /**
     * Takes no input; what is fetched is left to the model.
     */
    public void loadAddress() {
        mModel.getAddressTo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressToBean>(errorHandler) {

                    @Override
                    public void onNext(AddressToBean addressToBean) {
                        mRootView.showAddressTo(addressToBean);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        ParseErrorThrowableEntity entity = ApiErrorMapper.toErrorEntity(t);
                        mRootView.showMessage(entity.getMsg());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Clears the injected references after the base teardown.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
