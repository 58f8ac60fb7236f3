/*
 * Reloads the address-and-shop data after a location failure, using the coordinates of the address
 * stored in App's data manager, and passes the result to showAddressDetail. On failure it shows
 * the mapped message and opens a dialog on the top activity. Confirm dismisses the dialog and runs
 * loadAddress again; cancel dismisses it, resets the App state and closes all activities through
 * AppManager.
 */
package com.cyvitec.online_store.mvp.presenter;

import android.app.Application;
import android.view.View;

import app.store.StoreErrorSubscriber;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.contract.OrderAddressModel;
import app.contract.AddressView2;
import app.commodity.view.InputDialog;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class LocationFailPresenter extends BasePresenter<OrderAddressModel, AddressView2> {
    @Inject
    public RxErrorHandler errorHandler;
    @Inject
    public Application application;
    @Inject
    public ImageLoader imageLoader;
    @Inject
    public AppManager appManager;
    /**
     * Holds the dialog from the latest showErrorDialog so the click handlers can dismiss it; a
     * later failure overwrites it.
     */
    public InputDialog dialog;

    @Inject
    public LocationFailPresenter(OrderAddressModel model, AddressView2 rootView) {
        super(model, rootView);
    }

    /**
     * Without a stored address, both coordinates are sent as empty strings. With one, the Baidu
     * longitude and latitude are converted to text by appending an empty string.
     */
    public void loadAddress() {
        String longitude = "";
        String latitude = "";
        Address address = App.getApp().getDataManager().getAddress();
        if (address != null) {
            longitude = App.getApp().getDataManager().getAddress().getBaiduLongitude() + "";
            latitude = App.getApp().getDataManager().getAddress().getBaiduLatitude() + "";
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        mModel.loadAddress(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxUtils.bindToLifecycle(mRootView))
                .subscribe(new StoreErrorSubscriber<AddressAndShop>(errorHandler) {
                    @Override
                    public void onNext(AddressAndShop bean) {
                        mRootView.showAddressDetail(bean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mRootView.showMessage(ApiErrorMapper.toErrorEntity(e).getMsg());
                        showErrorDialog(ApiErrorMapper.toErrorEntity(e).getMsg());
                    }
                });
    }

    public void showErrorDialog(String msg) {
        // The dialog is built on AppManager's top activity rather than on the view, centered, with
        // title, message and the two buttons below.
        dialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                .setTitle("提示").setMessage(msg)
                .setConfirmButton("刷新", (view) -> {
                    onRefreshClick(view);
                })
                .setCancelButton("退出", (view) -> {
                    onExitClick(view);
                })
                .setCentered(true).build().display();
    }

    /**
     * Retries can chain: if the repeated load fails, a new dialog is created and stored in dialog.
     */
    private void onRefreshClick(View view) {
        if(dialog != null) {
            dialog.dismiss();
        }
        loadAddress();
    }

    /**
     * Dismisses the dialog, resets the App state, and only then closes every activity tracked by
     * AppManager.
     */
    private void onExitClick(View view) {
        if(dialog != null) {
            dialog.dismiss();
        }
        App.getApp().resetAppState();
        AppManager.getAppManager().killAll();
    }

    /**
     * After the base teardown, drops the references to the injected error handler, app manager,
     * image loader and application.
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
