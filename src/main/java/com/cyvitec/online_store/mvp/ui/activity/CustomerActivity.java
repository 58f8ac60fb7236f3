/*
 * Shows a customer-service screen: a phone number with its hours, and a list of question items
 * that open a detail screen when tapped. initData sets up the title bar and the list, then asks
 * the presenter to load data. The presenter answers through showCustomer, which stores the bean,
 * swaps the item list and fills the text views. Tapping the call icon or label dials the stored
 * number once it has loaded.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.di.component.CustomerComponentImpl;
import app.contract.CustomerView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CustomerBean;
import com.cyvitec.online_store.mvp.model.entity.CustomerItem;
import com.cyvitec.online_store.mvp.presenter.CustomerPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.CustomerAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class CustomerActivity extends CyvitecBaseActivity<CustomerPresenter> implements CustomerView {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.iv_call)
    public ImageView ivCall;
    @BindView(R.id.tv_call)
    public TextView tvCall;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in initData, so showCustomer must not be reached before initData has run.
     */
    public CustomerAdapter adapter;
    /**
     * Starts empty so the adapter has a list before data arrives. showCustomer replaces it with
     * the loaded list, and item clicks index into whatever list is here at the time.
     */
    public List<CustomerItem> qaItems = new ArrayList<>();
    public CustomerBean customer;

    @OnClick({R.id.iv_call, R.id.tv_call})
    public void cusEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_call:
            case R.id.tv_call:
                if (customer != null && !StringUtils.isEmpty(customer.getPhone()))
                    SystemUtils.callPhone(this, customer.getPhone(), 3);
                break;
        }
    }

    @Override
    public void showCustomer(CustomerBean customerBean) {
        this.customer = customerBean;
        // Reassigned so the click handler's position lookup reads the same loaded list that is
        // handed to the adapter below.
        qaItems = customerBean.getQaList();
        tvPhone.setText(customerBean.getPhone());
        tvTime.setText(customerBean.getPhoneTime());
        adapter.setItems(customerBean.getQaList());
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        CustomerComponentImpl
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_customer;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Title-bar events go to onTitleBarClick.
        titlebar.setListener((v1, action, extra) -> onTitleBarClick(v1, action, extra));
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        adapter = new CustomerAdapter(this, qaItems);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new CustomerAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(CustomerActivity.this, CustomerDetailActivity.class);
                // The detail screen receives the item's id under the "id" extra; the adapter's
                // position is resolved against qaItems.
                intent.putExtra("id",qaItems.get(position).getId());
                startActivity(intent);
            }
        });
        // Called after the adapter is attached, so the data later delivered to showCustomer has a
        // list to update.
        presenter.loadCustomer();

    }

    @Override
    public void showLoading() {
        // Shows the shared loading dialog after a delay; hideLoading dismisses the same singleton.
        LoadingDialogManager.getInstance().showDelayed(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
    }

    @Override
    public void hideLoading2() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application object, not this activity, as the toast context.
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Rejects a null intent before handing it to ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    private void onTitleBarClick(View v, int action, String extra) {
        // Only action 2 is handled, by going back; other actions are ignored.
        switch (action) {
            case 2:
                onBackPressed();
                break;
        }
    }
}
