/*
 * initData runs the whole screen once. It reads orderId, sets up the title bar and makes this
 * activity the click listener for both actions. It then posts the two EventBus events right away,
 * so they go out every time this screen is created, whether or not the user taps anything. onClick
 * tells the two actions apart by view id.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.event.MessageEvent;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.cyvitec.online_store.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.simple.eventbus.EventBus;

/**
 * 支付成功: shown after an order is paid (extra "orderId"). It tells the order lists to refresh
 * (5008 on "ORDER_TAB_ACTIVITY") and the cart to reload (5004), and offers the order's detail or
 * the home tab. This screen has no presenter.
 */
public class PaySuccessActivity extends BaseActivity<IPresenter> implements View.OnClickListener {

    public CommonTitleBar titlebar;
    public TextView successText;
    public TextView lookOrderText;
    public TextView backHomeText;

    /**
     * Comes from the "orderId" extra and is passed unchanged to the detail screen; it is null when
     * the caller omits the extra.
     */
    public String orderId;

    /**
     * Left empty because nothing is injected; the type parameter is the bare IPresenter.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");
        titlebar = findViewById(R.id.titlebar);
        successText = findViewById(R.id.tv_pay_success);
        lookOrderText = findViewById(R.id.tv_look_order);
        backHomeText = findViewById(R.id.tv_back_home);
        titlebar.getCenterTextView().setText("支付成功");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        lookOrderText.setOnClickListener(this);
        backHomeText.setOnClickListener(this);
        //刷新订单列表和购物车
        EventBus.getDefault().post(new MessageEvent(5008, ""), "ORDER_TAB_ACTIVITY");
        EventBus.getDefault().post(new MessageEvent(5004, ""), "ShoppingCart");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the detail by id with type "0", then finishes, so Back from the detail does not
        // return to this screen.
        if (id == R.id.tv_look_order) {
            Intent intent = new Intent(this, OrderDetailActivity.class);
            intent.putExtra("orderId", orderId);
            intent.putExtra("type", "0");
            startActivity(intent);
            finish();
        } else if (id == R.id.tv_back_home) {
            // Passes the "home" tab and true to MainActivity; this branch does not call finish
            // itself.
            MainActivity.openTabAndKillOthers(this, "home", true);
        }
    }
}
