/*
 * Screen for creating or editing a delivery address, driven by sticky EventBus messages tagged
 * ADD_ADDRESS_ACTIVITY: 3003 sets add mode, 3002 sets edit mode and fills the form, and 3001
 * delivers a chosen location. Tapping the address line runs a chain: the location-service check,
 * then the runtime permission request, then launching PoiSearchActivity. The settings screen
 * (request 887) and permission results (request 100) re-enter that chain. The shared field address
 * holds the location data and any ID. Saving builds a fresh Address from the form, copies the
 * location fields from that field, and sends it to the presenter as an insert or an update
 * depending on the ID. refreshView closes the screen.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import app.contract.ReloadView;
import app.commodity.view.ConfirmDialogBuilder;
import app.commodity.view.DebouncedClickListener;
import app.commodity.view.InputDialog;
import app.di.component.AddAddressComponent2;
import app.event.MessageEvent;
import app.util.LoadingDialogManager;
import app.util.LocationUtils;
import app.util.SystemUtils;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.presenter.AddAddressPresenter;
import com.cyvitec.online_store.mvp.ui.dialog.PermissionsAdvertDialog;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 新增和修改收获地址
 */

public class AddAddressActivity extends CyvitecBaseActivity<AddAddressPresenter> implements ReloadView, TextWatcher {
    /**
     * Requested with code 100 after returning from location settings; onRequestPermissionsResult
     * only inspects the first entry, the coarse permission.
     */
    public static final String[] locationPermissions = { Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION };

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;

    @BindView(R.id.et_name)
    public ClearEditText et_name; //收货人

    @BindView(R.id.tv_man)
    public TextView tv_man; //先生

    @BindView(R.id.tv_women)
    public TextView tv_women; //女士

    @BindView(R.id.et_phone)
    public ClearEditText et_phone; //电话号码

    @BindView(R.id.tv_name)
    public TextView tv_name; //收货人详细地址

    @BindView(R.id.et_detail)
    public ClearEditText et_detail; //收货人详细地址

    @BindView(R.id.tv_tag_home)
    public TextView tv_tag_home; //家

    @BindView(R.id.tv_tag_company)
    public TextView tv_tag_company; //公司

    @BindView(R.id.tv_tag_school)
    public TextView tv_tag_school; //学校

    @BindView(R.id.btn_sure)
    public Button btn_sure; //保存

    /**
     * Kept so both buttons of the delete prompt can dismiss it; reassigned each time the title
     * bar's delete action fires.
     */
    public InputDialog deleteDialog;
    /**
     * Non-null and still showing means a settings prompt is already up, which
     * showLocationSettingsDialog uses to avoid stacking a second one.
     */
    public ConfirmDialogBuilder locationDialog;

    /**
     * Null until an edit event (3002) or a chosen location (3001) fills it, and while null
     * saveAddress does nothing; its ID decides insert versus update, and its location fields are
     * copied into every saved address.
     */
    public Address address; //记录当前地址信息-实体

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Wires this activity in as the view of the dependency component and injects its members.
        AddAddressComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_add_address; //布局文件
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sticky registration also delivers a message posted before this screen registered, which
        // is how the add or edit mode and the address to edit reach it; onDestroy unregisters.
        EventBus.getDefault().registerSticky(this);

        titlebar.setListener((view, action, extra) -> onTitleBarAction(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // The address line starts the location flow and the save button saves, both through
        // clickListener below.
        tv_name.setOnClickListener(clickListener);
        btn_sure.setOnClickListener(clickListener);

        // Each edit in a watched field re-runs isFormValid, keeping the save button enabled only
        // while the form passes.
        bindTextWatchers();
    }

    public DebouncedClickListener clickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View view) {
            switch (view.getId()) {
                case R.id.tv_name: //选择收获地址
                    checkLocationPermission();
                    break;

                case R.id.btn_sure: //点击保存
                    saveAddress();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 is the request issued from onActivityResult when the user comes back from
        // location settings without fine location permission.
        if (requestCode == 100) {
            // Only the first result, the coarse permission, decides; an empty result array counts
            // as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchActivity(new Intent(this, PoiSearchActivity.class));
            } else {
                // Closes the explanation dialog shown alongside the request before telling the
                // user why the picker can't open.
                PermissionsAdvertDialog.dismissCurrent();
                SystemUtils.showToast(this, "需要定位权限，获取地址.");
            }
        }
    }

    /**
     * buttonType comes from the title bar's listener: 2 is handled as going back, 3 opens the
     * delete prompt, and any other value is ignored.
     */
    private void onTitleBarAction(View view, int buttonType, String title) {
        switch (buttonType) {
            case 2:
                //返回
                onBackPressed();
                break;

            // The prompt is built on the topmost activity tracked by AppManager and kept in
            // deleteDialog so both buttons can close it.
            case 3:
                //删除地址，address必须存在ID
                deleteDialog = InputDialog.builder(AppManager.getAppManager().getTopActivity())
                    .setTitle("提示")
                    .setMessage("是否删除地址！")
                    .setConfirmButton("删除", view1 -> confirmDelete(view1))
                    .setCancelButton("取消", view1 -> dismissDeleteDialog(view1))
                    .setCentered(true)
                    .build()
                    .display();
                break;
        }
    }

    /**
     * Request code 887 routes the return from system location settings to onActivityResult, which
     * rechecks permission there.
     */
    private void onGoToLocationSettings(View view) {
        if (locationDialog != null) locationDialog.dismiss();
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 887);
    }

    /**
     * Declining to turn on location services closes the whole screen, not just the dialog.
     */
    private void onLocationSettingsCancel(View v) {
        if (locationDialog != null) locationDialog.dismiss();
        finish();
    }

    /**
     * RxPermissions' request emits true only when both requested permissions are granted; the
     * throws clause matches the subscriber callback's signature.
     */
    private void onLocationPermissionResult(Boolean aBoolean) throws Exception {
        if (!aBoolean) {
            SystemUtils.showToast(App.getApp(), "需要定位权限，获取地址.");
        } else {
            launchActivity(new Intent(this, PoiSearchActivity.class));
        }
    }

    /**
     * Dismisses the prompt first, then hands the current address field to the presenter as it
     * stands.
     */
    private void confirmDelete(View view) { //确认删除地址
        if (deleteDialog != null) deleteDialog.dismiss();
        presenter.deleteAddress(address);
    }

    private void dismissDeleteDialog(View view) {
        if (deleteDialog != null) deleteDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the return from location settings (887) is handled; the result code is ignored and
        // permission is rechecked instead.
        if (requestCode == 887) {
            //从系统设置界面返回
            if (Build.VERSION.SDK_INT >= 23) {
                // Only fine location is checked; if it is missing, an explanation dialog is shown
                // and both permissions are requested with code 100, answered in
                // onRequestPermissionsResult.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    PermissionsAdvertDialog.showAdvert(this, 0);
                    ActivityCompat.requestPermissions(this, locationPermissions, 100);
                } else {
                    launchActivity(new Intent(this, PoiSearchActivity.class));
                }
            } else {
                launchActivity(new Intent(this, PoiSearchActivity.class));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 提示开启定位功能
     */
    public void showLocationSettingsDialog() {
        // A new dialog is built only when none exists or the previous one has closed, so repeated
        // taps show a single prompt.
        if (locationDialog == null || !locationDialog.isDialogShowing()) {
            locationDialog = ConfirmDialogBuilder
                .builder(this)
                .setConfirmListener((view) -> onGoToLocationSettings(view))
                .setCancelListener((view) -> onLocationSettingsCancel(view))
                .build()
                .display();
        }
    }

    /**
     * 检测是否开启定位权限，
     */
    public void checkLocationPermission() {
        // Location services must be on before permission matters: when they are off, the settings
        // prompt is shown and the picker is not launched.
        if (!LocationUtils.isLocationEnabled(this)) {
            //没有开启定位功能, 提示开启定位服务
            showLocationSettingsDialog();
        } else {
            //请求定位权限
            new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe((aBoolean) -> onLocationPermissionResult(aBoolean));
        }
    }

    /**
     * 保存收货地址
     */
    public final void saveAddress() {
        // Without an edited or chosen address there are no coordinates or region to send, so
        // saving silently does nothing.
        if (address != null) {
            //构造新地址对象, 保存
            Address address = new Address();
            address.setAddress(getTextValue(et_detail)); //门牌号

            //选中的是那个标签
            if (tv_tag_home.isSelected()) {
                address.setAddressTag(2); //家
            } else if (tv_tag_company.isSelected()) {
                address.setAddressTag(1); //公司
            } else if (tv_tag_school.isSelected()) {
                address.setAddressTag(3); //学校
            }

            //性别
            if (tv_man.isSelected()) { //先生
                address.setSex(1);
            } else if (tv_women.isSelected()) { //女士
                address.setSex(0);
            }

            //手机号码
            address.setMobile(getTextValue(et_phone));

            //收货人
            address.setReceiveMan(getTextValue(et_name));

            //复制相关地址数据
            copyAddressFields(address, this.address);

            //判断是否是具体某一条地址, 或者id是否存在？
            if (this.address.getId() == null || this.address.getId().equals("")) {
                //新增
                presenter.saveAddress(address);
            } else {
                //修改
                presenter.updateAddress(address);
            }
        }
    }

    /**
     * 从editText中获取值
     */
    public final String getTextValue(ClearEditText editText) {
        // Returns an empty string instead of null, so text read through this helper is never null.
        return (editText.getText() == null) ? "" : editText.getText().toString();
    }

    /**
     * 复制数据
     */
    public final void copyAddressFields(Address newAddress, Address oldAddress) {
        // The ID is copied only when the source has one, so a null source ID leaves the target's
        // ID as it was; for example, a chosen location without an ID keeps the ID of the address
        // being edited. The other location fields are copied unconditionally, nulls included.
        if (oldAddress.getId() != null) newAddress.setId(oldAddress.getId());
        newAddress.setBaiduLatitude(oldAddress.getBaiduLatitude());
        newAddress.setBaiduLongitude(oldAddress.getBaiduLongitude());
        newAddress.setCityName(oldAddress.getCityName());
        newAddress.setDistrictName(oldAddress.getDistrictName());
        newAddress.setPoiTitle(oldAddress.getPoiTitle());
        newAddress.setProvinceName(oldAddress.getProvinceName());
    }

    /**
     * Bound through AddAddressActivity_ViewBinding; btn_sure also gets clickListener in initData,
     * and both routes call saveAddress.
     */
    @OnClick({ R.id.tv_man, R.id.tv_women, R.id.tv_tag_home, R.id.tv_tag_company, R.id.tv_tag_school, R.id.btn_sure })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_man:
                selectSex(true);
                break;

            case R.id.tv_women:
                selectSex(false);
                break;

            case R.id.tv_tag_home:
            case R.id.tv_tag_company:
            case R.id.tv_tag_school:
                selectTag(view.getId());
                break;

            case R.id.btn_sure:
                saveAddress();
                break;

        }
    }

    /**
     * Keeps at most one tag selected: the tapped tag toggles and the other two are cleared, so
     * tapping an already selected tag leaves none selected.
     */
    public final void selectTag(int id) {
        switch (id) {
            case R.id.tv_tag_home:
                tv_tag_home.setSelected(!tv_tag_home.isSelected());
                tv_tag_company.setSelected(false);
                tv_tag_school.setSelected(false);
                break;

            case R.id.tv_tag_company:
                tv_tag_home.setSelected(false);
                tv_tag_company.setSelected(!tv_tag_company.isSelected());
                tv_tag_school.setSelected(false);
                break;

            case R.id.tv_tag_school:
                tv_tag_home.setSelected(false);
                tv_tag_company.setSelected(false);
                tv_tag_school.setSelected(!tv_tag_school.isSelected());
                break;
        }
    }

    /**
     * Same single-choice toggle as selectTag for the two sex options; tapping the selected option
     * leaves both cleared.
     */
    public final void selectSex(boolean isMan) {
        if (isMan) {
            tv_man.setSelected(!tv_man.isSelected());
            tv_women.setSelected(false);
        } else {
            tv_man.setSelected(false);
            tv_women.setSelected(!tv_women.isSelected());
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to the framework's activity starter.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super stops further events from reaching this screen's views while
        // it is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String state = isFormValid() + "";
        // Re-evaluated on every text change in any watched field.
        btn_sure.setEnabled(isFormValid());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * 绑定输入框监听
     */
    public final void bindTextWatchers() {
        et_name.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        // The address line is watched too, so setting its text after a location is chosen re-runs
        // the check, though isFormValid does not look at it.
        tv_name.addTextChangedListener(this);
        et_detail.addTextChangedListener(this);
    }

    /**
     * 校验表单
     */
    public final boolean isFormValid() {
        // Valid when name and detail are non-empty and the phone has at least 11 characters; for
        // example, a 10-character phone keeps the button disabled. Any null view counts as
        // invalid.
        return !(et_name == null || et_name.length() <= 0 || et_phone == null || et_phone.length() < 11 || et_detail == null || et_detail.length() <= 0);
    }

    @Override
    public void refreshView() {
        // Reloading this view means closing it.
        killMyself();
    }

    /**
     * 是否新增或编辑地址
     */
    @Subscriber(tag = "ADD_ADDRESS_ACTIVITY", mode = ThreadMode.MAIN)
    public void onLoginMessageEvent(MessageEvent event) {
        // Tag 3001 carries a chosen location, 3003 switches to add mode, 3002 to edit mode with
        // the address in the body; other tags are ignored.
        switch (event.getTag()) {
            case 3001: //选中了地址
                Address poi = (Address) event.getBody();
                // Creates the holder in add mode so the chosen location has somewhere to go; in
                // edit mode the existing ID survives unless the chosen location carries one.
                if (address == null) address = new Address();
                copyAddressFields(address, poi);
                // tv_name is null once the view binding has been cleared.
                if (tv_name != null) tv_name.setText(address.getWholeAddressNoXX());
                break;

            case 3003: //新增地址
                //隐藏右侧的文字
                titlebar.getCenterTextView().setText("新增地址");
                titlebar.getRightTextView().setVisibility(View.GONE);
                // Removing the sticky message stops it from being delivered again on a later
                // registration.
                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;

            case 3002: //编辑地址
                //显示地址编辑效果-显示右侧的文字
                titlebar.getCenterTextView().setText("修改地址");
                titlebar.getRightTextView().setVisibility(View.VISIBLE);
                // The body replaces the field, so a null body leaves address null and a later save
                // does nothing.
                address = ((Address) event.getBody());
                if (address != null) {
                    //TextView直接展示自己填写的内容
                    et_name.setText(address.getReceiveMan()); //收货人
                    // Null-safe checks: a missing or unknown sex value leaves both options
                    // unselected.
                    tv_man.setSelected(address.getSex() != null && address.getSex() == 1);
                    tv_women.setSelected(address.getSex() != null && address.getSex() == 0);
                    et_phone.setText(address.getMobile());
                    tv_name.setText(address.getWholeAddressNoXX());
                    et_detail.setText(address.getAddress()); //门牌号
                    //标签: 1-公司, 2-家, 3-学校
                    tv_tag_home.setSelected(address.getAddressTag() != null && address.getAddressTag() == 2);
                    tv_tag_company.setSelected(address.getAddressTag() != null && address.getAddressTag() == 1);
                    tv_tag_school.setSelected(address.getAddressTag() != null && address.getAddressTag() == 3);
                }

                EventBus.getDefault().removeStickyEvent(MessageEvent.class, "ADD_ADDRESS_ACTIVITY");
                break;
        }
    }
}
