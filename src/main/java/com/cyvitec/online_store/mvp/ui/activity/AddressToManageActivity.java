/*
 * Shows the delivery addresses returned for the current shop in a list, split into a usable group
 * and an unusable group, and returns the picked address to the caller as an activity result.
 * initData sets up the list and asks the presenter to load addresses. The presenter answers
 * through showAddressTo, which rebuilds the shared addressList that the adapter displays. Picking
 * a usable row, or pressing back, finishes with result code 100 and the address under
 * "Bean_Address". Adding or editing hands off to AddAddressActivity through sticky EventBus
 * events, and onRestart reloads the list afterwards.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.util.AddressUtils;
import app.util.DensityUtils;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.AddressToManageComponent2;
import app.contract.AddressToView;
import app.event.MessageEvent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Address;
import com.cyvitec.online_store.mvp.model.entity.AddressToBean;
import com.cyvitec.online_store.mvp.presenter.AddressToManagePresenter;
import com.cyvitec.online_store.mvp.ui.adapter.OrderSelectAddressAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 配送地址-配置
 */
public class AddressToManageActivity extends CyvitecBaseActivity<AddressToManagePresenter> implements AddressToView {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Id of the address the caller already has selected, read from the "receiveId" extra; it may
     * be null, in which case no row starts checked.
     */
    private String receiveId;
    /**
     * Backing list shared with the adapter by reference; showAddressTo clears and refills it in
     * place so notifyDataSetChanged picks up the new rows.
     */
    private List<Address> addressList = new ArrayList<>();
    private OrderSelectAddressAdapter adapter;
    /**
     * Shop id captured when the screen opens, used as the fallback whenever the app's shop id is
     * later empty.
     */
    private String defaultAddressId;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_address_to_manage;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        receiveId = getIntent().getStringExtra("receiveId");
        titlebar.setListener((view, action, extra) -> handleTitleBarClick(view, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        int margin = DensityUtils.dp2px(1);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(0, margin));

        adapter = new OrderSelectAddressAdapter(addressList);
        mRecyclerView.setAdapter(adapter);
        setupListeners();

        defaultAddressId = App.getApp().getShopId();
        updateDefaultAddress();
    }

    private void setupListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Address address = getAdapter(AddressToManageActivity.this).getData().get(position);
                // Header rows have item type 1 and unusable addresses carry delivery flag 3, so
                // only usable addresses (type 0, flag 2, as set in showAddressTo) end the screen;
                // other taps do nothing.
                if (address.getItemType() == 0 && address.getDeliveryFlag() == 2) {
                    selectAddress(AddressToManageActivity.this, address);
                }
            }
        });

        adapter.setOnItemChildClickListener((adapter, view, position) -> handleItemChildClick(adapter, view, position));
    }

    /**
     * Reloads addresses for the app's current shop id, falling back to defaultAddressId when it is
     * null or empty; the result arrives later in showAddressTo.
     */
    public void updateDefaultAddress(){
        String shopId = App.getApp().getShopId();
        if (TextUtils.isEmpty(shopId)){
            shopId = defaultAddressId;
        }
        //配送地址，用于配送的可用地址以及不可用的地址列表
        mPresenter.loadAddresses(shopId);
    }

    private static OrderSelectAddressAdapter getAdapter(AddressToManageActivity activity) {
        return activity.adapter;
    }

    private static void selectAddress(AddressToManageActivity activity, Address address) {
        activity.finishWithAddress(address);
    }

    /**
     * Hands the address back to the caller with result code 100 and closes this screen; from
     * onBackPressed the address can be null.
     */
    private void finishWithAddress(Address address) {
        Intent intent = new Intent();
        intent.putExtra("Bean_Address", address);
        setResult(100, intent);
        finish();
    }

    /**
     * Title bar action 2 behaves like back and action 3 opens the add-address screen; other
     * actions are ignored.
     */
    private void handleTitleBarClick(View v, int action, String extra) {
        switch (action) {
            case 2:
                onBackPressed();
                break;
            case 3:
                openAddAddress();
                break;
        }
    }

    private void openAddAddress() {
        // Posted sticky before startActivity so the event with code 3003 and no address is still
        // delivered once AddAddressActivity registers; the edit path posts 3002 with an address
        // instead.
        EventBus.getDefault().postSticky(new MessageEvent(3003, null), "ADD_ADDRESS_ACTIVITY");
        Intent intent = new Intent(this, AddAddressActivity.class);
        startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void onBackPressed() {
        // Back does not simply close: it returns the first checked row, or null when none is
        // checked, through finishWithAddress.
        Address addressRet = null;
        List<Address> addressList = adapter.getData();
        for (Address address : addressList) {
            if (address.isChecked()) {
                addressRet = address;
                break;
            }
        }
        finishWithAddress(addressRet);
    }

    @Override
    public void showAddressTo(AddressToBean beans) {
        // Rebuilds the list as a header followed by the usable addresses, then a header followed
        // by the unusable ones; an empty or null group adds no header. Example: possible [A, B]
        // and impossible [C] give [header, A, B, header, C].
        addressList.clear();
        // A null response leaves an empty list and skips the not-matched check below.
        if (beans == null) {
            adapter.notifyDataSetChanged();
            return;
        }
        //是否匹配上收货地址
        boolean isMatchReceiveId = false;
        // isMatchReceiveId becomes true only when this stored address id equals the id of a usable
        // address; unusable addresses are never compared.
        String addressId = App.getApp().getAddressId();
        if (beans.getPossibleAddress() != null && beans.getPossibleAddress().size() > 0) {
            Address address = new Address();
            address.setAddress("我的收货地址");
            address.setItemType(1);
            addressList.add(address);

            List<Address> possibleAddressList = beans.getPossibleAddress();
            for (Iterator<Address> iterator = possibleAddressList.iterator(); iterator.hasNext(); ) {
                Address addressss = iterator.next();
                // Flag 2 makes the row selectable for the item click handler. The row matching the
                // caller's receiveId is pre-checked, so back returns it.
                addressss.setDeliveryFlag(2);
                if (receiveId != null && receiveId.equals(addressss.getId())) {
                    addressss.setChecked(true);
                }
                if (!TextUtils.isEmpty(addressId)&&addressId.equals(addressss.getId())){
                    isMatchReceiveId = true;
                }
            }
            addressList.addAll(beans.getPossibleAddress());
        }
        if (beans.getImpossibleAddress() != null && beans.getImpossibleAddress().size() > 0) {
            Address address = new Address();
            address.setAddress("当前不可用收货地址");
            address.setItemType(1);
            addressList.add(address);
            List<Address> impossibleAddressList = beans.getImpossibleAddress();
            for (Iterator<Address> iterator = impossibleAddressList.iterator(); iterator.hasNext(); ) {
                Address addressss = iterator.next();
                // Flag 3 keeps these rows from being picked.
                addressss.setDeliveryFlag(3);
            }
            addressList.addAll(beans.getImpossibleAddress());
        }
        adapter.notifyDataSetChanged();
        // Also runs when there are no usable addresses, since the flag then stays false.
        if (!isMatchReceiveId){
            AddressUtils.onAddressNotMatched();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        AddressToManageComponent2
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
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
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads when returning from another activity, such as AddAddressActivity, so added or
        // edited addresses appear.
        updateDefaultAddress();
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Address address = (Address) adapter.getData().get(position);
        // Taps within 1000 ms of the last accepted one are dropped. For example, with the last tap
        // at 4500 a tap at 5000 gives 500 and is ignored, while one at 5600 passes and becomes the
        // new lastClickTime.
        long nowMillis = Calendar.getInstance().getTimeInMillis();
        if (nowMillis - lastClickTime > 1000L) {
            lastClickTime = nowMillis;
            switch (view.getId()) {
                // Only the row's image view reacts: it posts the address with code 3002 as a
                // sticky event, then opens AddAddressActivity.
                case R.id.imageView:
                    EventBus.getDefault().postSticky(new MessageEvent(3002, address), "ADD_ADDRESS_ACTIVITY");
                    ArmsUtils.startActivity(AddAddressActivity.class);
                    break;
            }
        }
    }
}
