/*
 * Sets up the after-sale screen: the title bar, then four fragments in the same order as
 * tabTitles, handed together to SlidingTabLayout over the ViewPager. Unlike the orders screen, it
 * always opens on the first tab, since no extra is read. Beyond this setup, the activity itself
 * only shows toasts.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.contract.PlainView;
import app.di.component.RefundAndSaleComponentImpl;
import app.util.SystemUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.RefundAndSalePresenter;
import com.cyvitec.online_store.mvp.ui.fragment.SaleAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleApplyFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleCancelFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SaleRefundFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 退款/售后: the after-sale lists in tabs (全部, 申请中, 已退款, 已取消). Each list loads its own
 * records; tapping one opens RefundApplyActivity.
 */
public class RefundAndSaleActivity extends CyvitecBaseActivity<RefundAndSalePresenter> implements PlainView {

    public CommonTitleBar titlebar;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Must stay in the same order as the fragments added in initData. Its length also sets how
     * many pages are kept alive.
     */
    public String[] tabTitles = {"全部", "申请中", "已退款", "已取消"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        RefundAndSaleComponentImpl
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_refund_and_sale;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        titlebar.getCenterTextView().setText("退款/售后");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Routed to onTitleBarAction, which reacts only to the left button.
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // newInstance takes no argument here, so each fragment fixes its own list type. Their
        // order must follow tabTitles.
        fragments.add(SaleAllFragment.newInstance());
        fragments.add(SaleApplyFragment.newInstance());
        fragments.add(SaleRefundFragment.newInstance());
        fragments.add(SaleCancelFragment.newInstance());
        // Keeping all four pages offscreen means switching tabs doesn't reload the other lists.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // FlycoTabLayout builds the pager adapter from these fragments and the titles, using this
        // activity's fragment manager.
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        SystemUtils.showToast(App.getApp(), message);
    }
}
