/*
 * Shows a two-tab card screen, with one page for available cards and one for unavailable ones,
 * each backed by a CardListPagerFragment. The two total amounts passed in the launching intent go
 * to the matching page, the tab titles come from string resources, and title bar action 2 closes
 * the screen. Its presenter is injected through QmCardListComponentImpl with the app component and
 * this activity as the view.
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

import butterknife.BindView;

import app.util.SystemUtils;
import app.di.component.QmCardListComponentImpl;
import app.contract.ViewStub3;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.presenter.QmCardListPresenter;
import com.cyvitec.online_store.mvp.ui.fragment.CardListPagerFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;

public class QmCardListActivity extends BaseActivity<QmCardListPresenter> implements ViewStub3 {

    @BindView(R.id.titlebar)
    public CommonTitleBar titlebar;
    @BindView(R.id.tabLayout)
    public SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public String[] tabTitles;
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_qm_card_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        QmCardListComponentImpl
                .builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Either extra is null if the launching intent did not supply it; the value is passed
        // straight to the fragment.
        String availableAllAmount = getIntent().getStringExtra("availableAllAmount");
        String expirationAllAmount = getIntent().getStringExtra("expirationAllAmount");
        tabTitles = new String[2];
        tabTitles[0] = getResources().getString(R.string.available);
        tabTitles[1] = getResources().getString(R.string.un_available);
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The tab index doubles as the fragment's index: page 0 receives the available total and
        // page 1 the expiration total.
        for (int i = 0; i < tabTitles.length; i++) {
            if (i == 0)
                fragments.add(CardListPagerFragment.newInstance(i, availableAllAmount));
            else
                fragments.add(CardListPagerFragment.newInstance(i, expirationAllAmount));
        }
        // Links the tabs to the pager, with titles and fragments in the same order.
        tabLayout.setViewPager(viewPager, tabTitles, this, fragments);
        initTitleBar();
        titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    public final void initTitleBar() {
        titlebar.setListener((view, action, extra) -> onTitleBarClick(view, action, extra));
    }

    private void onTitleBarClick(View view, int action, String extra) {
        // Only title bar action 2 is handled, closing the screen; others are ignored.
        if (action == 2) {
            finish();
        }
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
    public void killMyself() {
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }
}
