/*
 * Screen shown when locating the user fails, offering a retry or a manual shop choice. Retry asks
 * for location permission; when it is granted, it runs a location fix, and a non-null address
 * makes the presenter load the address and shop. That result comes back through showAddressDetail
 * and is handed to LocationHelper. When permission is denied, the user is sent to a settings
 * screen under request code 1001, and returning from it re-runs the permission and location
 * attempt after a short delay. The presenter used by both paths is set through the component built
 * in setupActivityComponent.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import app.util.LocationUtils;
import app.util.BaiduMapHelper;
import app.util.LocationHelper;
import app.util.SystemUtils;
import app.util.ResultCallback;
import app.di.component.LocationFailComponent;
import app.contract.AddressView2;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressAndShop;
import com.cyvitec.online_store.mvp.presenter.LocationFailPresenter;

/**
 * <p>描述：定位失败页</p>
 */
public class LocationFailActivity extends BaseActivity<LocationFailPresenter> implements AddressView2{

    /**
     * Clears the caller's task and starts this screen in it, so it becomes the task's only
     * activity and pressing back leaves the app rather than returning to the screen that failed to
     * locate.
     */
    public static void start(Activity context){
        Intent intent = new Intent(context, LocationFailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_location_fail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passes this activity as the view so the injected presenter can call back into
        // showAddressDetail; mPresenter, used by both location callbacks, is set by this
        // injection.
        LocationFailComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showAppToast(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Throws on a null intent instead of passing it on to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used when a settings screen is opened from the retry button;
        // the result code is ignored, so any return from that screen, however it is left, triggers
        // a new attempt.
        if(requestCode == 1001){
            // The new attempt runs 200 ms later on the looper of the thread that built this
            // Handler, which here is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                   requestLocation();
                }
            }, 200);

        }
    }

    @OnClick({R.id.btn_retry, R.id.btn_choose_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // A granted permission leads to a location fix; a null address ends the attempt
                // without any message.
                BaiduMapHelper.requestLocationPermission(this, new ResultCallback<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if(aBoolean){
                            BaiduMapHelper.startLocation(LocationFailActivity.this, new ResultCallback<Address>() {
                                @Override
                                public void accept(Address address) {
                                    if(address !=null){
                                        mPresenter.loadAddress();
                                    }

                                }
                            });
                        }else{
                            /*
                             * 暂无位置信息，需要权限
                             */
                            Intent intent;
                            // With location services switched on, the app's own details settings
                            // page is opened; with them off, the system location settings page is
                            // opened instead.
                            if (LocationUtils.isLocationEnabled(LocationFailActivity.this)) {
                                intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                            } else {
                                //ACTION_LOCATION_SOURCE_SETTINGS 跳转系统界面
                                intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            }
                            // Both screens are opened with 1001 so that coming back to this
                            // activity re-runs requestLocation through onActivityResult.
                            startActivityForResult(intent, 1001);

                        }
                    }
                });
                break;
            // Lets the user pick a shop from the list instead of relying on location.
            case R.id.btn_choose_shop:
                //跳转到门店列表页面
                ArmsUtils.startActivity(ShopListActivity.class);
                break;
        }
    }

    /**
     * 请求定位
     */
    private void requestLocation() {
        // Same flow as the retry button, except that a denial only shows a toast asking the user
        // to choose a shop by hand, so returning from settings without granting does not open a
        // settings screen again.
        BaiduMapHelper.requestLocationPermission(this, new ResultCallback<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) {
                if(aBoolean){
                    BaiduMapHelper.startLocation(LocationFailActivity.this, new ResultCallback<Address>() {
                        @Override
                        public void accept(Address address) {
                            if(address !=null){
                                mPresenter.loadAddress();
                            }

                        }
                    });
                }else{
                    SystemUtils.showToast(App.getApp(), "无法获取您的位置，请手动选择门店");
                }
            }
        });

    }


    /**
     * 地址与门店结果回调
     */
    @Override
    public void showAddressDetail(AddressAndShop data) {

        // The loaded address and shop result is passed on to LocationHelper together with this
        // activity.
        LocationHelper.handleLocationResult(this,data);
    }
}
