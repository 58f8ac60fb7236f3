/*
 * Builds the "my orders" screen. The title bar comes first, then one fragment per tab, each
 * created with its tab index as a string. These are handed with tabTitles to the SlidingTabLayout,
 * which sets up the ViewPager. Finally the pager jumps to the tab named by the "page" extra.
 * Beyond this setup, the activity itself only shows toasts.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.contract.EmptyView;
import app.di.component.DaggerOrderHomeComponent;
import app.util.SystemUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.presenter.OrderHomePresenter;
import com.cyvitec.online_store.mvp.ui.fragment.OrderAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDAcceptFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDEvaluateFragment;
import com.cyvitec.online_store.mvp.ui.fragment.OrderDPayFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * 我的订单: the four order lists in tabs (0 全部, 1 待付款, 2 待收货, 3 待评价). The extra "page"
 * picks the first tab shown. The lists load and act on orders themselves.
 */
public class OrderHomeActivity extends CyvitecBaseActivity<OrderHomePresenter> implements EmptyView {

    public CommonTitleBar titlebar;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * Must stay in the same order as the fragments added in initData. Its length also sets how
     * many pages are kept alive.
     */
    public String[] tabTitles = {"全部", "待付款", "待收货", "待评价"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerOrderHomeComponent
                .builder()
                .setAppComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_home;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        titlebar.getCenterTextView().setText("我的订单");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Routed to onTitleBarAction, which reacts only to the left button.
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each fragment receives its own tab position, "0" to "3", as a string.
        fragments.add(OrderAllFragment.newInstance("0"));
        fragments.add(OrderDPayFragment.newInstance("1"));
        fragments.add(OrderDAcceptFragment.newInstance("2"));
        fragments.add(OrderDEvaluateFragment.newInstance("3"));
        // Keeping all four pages offscreen means switching tabs doesn't destroy and reload the
        // other lists.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // FlycoTabLayout builds the pager adapter from these fragments and the titles, using this
        // activity's fragment manager.
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);

        // With no extra, tab 0 shows; for example, page 2 opens 待收货. ViewPager clamps a value
        // outside 0–3 to the nearest tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("page", 0));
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
