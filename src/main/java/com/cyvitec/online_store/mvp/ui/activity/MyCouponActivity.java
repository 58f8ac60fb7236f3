/*
 * Shows the coupons on three pages behind a sliding tab bar. initData finds the views, sets up the
 * title bar, creates one MyCouponFragment per title with its index as the type, and hands pager,
 * titles and fragments to SlidingTabLayout, which builds the pager's adapter from them.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.fragment.MyCouponFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

/**
 * @description 我的优惠券: one MyCouponFragment page per coupon type (0 unused, 1 used, 2 expired),
 * paired with the tab titles by position. The pages load their own coupons; this screen has no
 * presenter.
 */
public class MyCouponActivity extends BaseActivity<IPresenter> {

    public CommonTitleBar titlebar;
    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    /**
     * The order fixes each page's type: the index 0, 1 or 2 goes to newInstance, and an added
     * title adds a page with the next index.
     */
    public String[] tabTitles = {"未使用", "已使用", "已过期"};

    /**
     * Nothing to inject: each MyCouponFragment builds its own component.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.view_pager);
        titlebar.getCenterTextView().setText("我的优惠券");
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
        ArrayList<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(MyCouponFragment.newInstance(i));
        }
        // The limit equals the page count, so all three fragments stay alive and are not rebuilt
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
    }

    private void onTitleBarAction(View v, int action, String extra) {
        if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
            // The back button finishes the screen directly.
            finish();
        }
    }
}
