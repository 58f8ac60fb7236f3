/*
 * Shows a shop's flash-sale sessions as a four-column tab grid above a pager that holds one list
 * fragment per session. initData asks the presenter for the sessions by shop id and shows a
 * loading state. showFlashTabs then rebuilds the fragment list, pads the tab list to four entries
 * and passes both to setupAdapters, which wires the grid and the pager so that each follows the
 * other's selection. The same request is sent again on retry and when the grid reports a countdown
 * end, so every reload passes back through showFlashTabs. tabBeans and fragments are shared by
 * these steps, and the grid's check flags mirror the pager's current page.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingDialogManager;
import app.util.NetworkUtils;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.di.component.FlashSaleComponentImpl;
import app.contract.FlashSaleView;
import app.event.MessageEvent;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;
import com.cyvitec.online_store.mvp.presenter.FlashSalePresenter;
import com.cyvitec.online_store.mvp.ui.adapter.FlashAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.PagerAdapter;
import com.cyvitec.online_store.mvp.ui.fragment.FlashListFragment;
import com.cyvitec.online_store.mvp.ui.widget.FullyGridLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 秒抢界面
 */
public class FlashSaleActivity extends CyvitecBaseActivity<FlashSalePresenter>
        implements FlashSaleView, FlashListFragment.FlashListCallback {

    /**
     * Grid of session tabs. Its adapter and layout manager are replaced on every load by
     * setupAdapters.
     */
    @BindView(R.id.rv_device)
    public RecyclerView mRecyclerView;
    /**
     * Empty-state block, shown in place of the tabs and pager when a load returns no sessions.
     */
    @BindView(R.id.tv_null)
    public LinearLayout llNull;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.fl_cart)
    public FrameLayout flCart;
    @BindView(R.id.tv_cart_num)
    public TextView tvCartNum;

    @BindView(R.id.tv_title)
    public TextView tvTitle;

    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;



    /**
     * Recreated on each successful load. The pager listener and the tab click listener read this
     * field when they fire, so they always use the newest adapter.
     */
    public FlashAdapter flashAdapter;
    public PagerAdapter pagerAdapter;

    /**
     * One fragment per real session, in the same order as the first entries of tabBeans. Padding
     * tabs have no fragment, so this list can be shorter than tabBeans.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Rebound to the list that the presenter delivers on each load, and placeholder entries are
     * appended to that same list.
     */
    public List<FlashTabBean> tabBeans = new ArrayList<>();

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.layout_main_flash;
    }

    /**
     * Builds the screen's component from the app component and this view, then injects it. The
     * presenter used by initData and the listeners comes from this injection.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FlashSaleComponentImpl.builder()
                .setComponent(appComponent)
                .setView(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置全透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the translucent bar flags are cleared and the window draws its own
            // white status bar behind content laid out full screen.
            Window window = this.getWindow();
            window.clearFlags
                    (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // setSystemUiVisibility replaces the flags set a few lines above rather than adding to
            // them, so the final set is only light status bar plus fullscreen layout.
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // On Marshmallow and later, if the app is still subject to battery optimisation, the
        // system screen that asks to exempt this package is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final String packageName = getPackageName();
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                    intent.setData(Uri.parse("package:" + packageName));
                    // Any failure to start that screen is swallowed, and the rest of initData runs
                    // normally.
                    startActivity(intent);
                } catch (Exception ignored) {

                }
            }
        }

        // The cart label shows the App's user-type value as text. The same value is written again
        // after each load and on cart event 5001.
        tvCartNum.setText(App.getApp().getUserType() +"");

        Map<String, Object> map = new HashMap<>();
        map.put("shopId", App.getApp().getShopId());
        // The request is sent before the loading state is shown. showFlashTabs later switches the
        // layout to content, and showError switches it to an error state.
        presenter.loadFlashTabs(map);
        mStateLayout.showLoading(R.drawable.normal_loadding);
        // Retry sends the same shop-id request again. The secondary click does nothing.
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", App.getApp().getShopId());
                presenter.loadFlashTabs(map);
            }

            @Override
            public void onSecondaryClick() {
            }
        });
    }

    /**
     * Any non-empty list shows the tabs. A null or empty list hides the tabs and cart and shows
     * the ended title with the empty block.
     */
    @Override
    public void showFlashTabs(List<FlashTabBean> flashTabBeans) {
        mStateLayout.showContent();
        // The old list is emptied before the field is rebound to the new one.
        tabBeans.clear();
        tabBeans = flashTabBeans;
        fragments.clear();
        if (!StringUtils.isEmpty(tabBeans)) {
            llNull.setVisibility(View.GONE);
            llTop.setVisibility(View.VISIBLE);
            flCart.setVisibility(View.VISIBLE);
            tvTitle.setText("限时抢购");

            //比较第一个数据的开始和当前时间
            long start = Long.parseLong(flashTabBeans.get(0).getBeginTime());//开始时间
            long current = Long.parseLong(flashTabBeans.get(0).getCurrentTime());//现在时间
            long end = Long.parseLong(flashTabBeans.get(0).getEndTime());//结束时间

            //比较第一个数据的结束和当前时间
            long startBis = start - current;//距离开始时间
            // Only the first session's times choose its fragment flag. For example, begin 1000 and
            // current 400 give startBis 600, so the flag is "5". Begin 300, end 900 and current
            // 400 give startBis -100 and endBis 500, so the flag is "0". If the end is also past,
            // the flag is "10". The times must be numeric strings, or parseLong throws.
            long endBis = end - current;//距离结束时间

            for (int i = 0; i < flashTabBeans.size(); i++) {
                if (i == 0) {
                    if (startBis > 0) {
                        fragments.add(FlashListFragment.newInstance(flashTabBeans.get(i).getId(), "5"));
                    } else if (endBis > 0) {
                        fragments.add(FlashListFragment.newInstance(flashTabBeans.get(i).getId(), "0"));
                    } else {
                        fragments.add(FlashListFragment.newInstance(flashTabBeans.get(i).getId(), "10"));
                    }
                } else {
                    // Every session after the first gets its index as its flag, so the second
                    // session gets "1" and the third gets "2".
                    fragments.add(FlashListFragment.newInstance(flashTabBeans.get(i).getId(), i + ""));
                }
            }

            // The tab list is padded to fill the four-column grid. With 2 sessions, num is 2 and
            // two placeholders with all times "0" are appended. With 4 or more sessions nothing is
            // added. Padding happens after the fragments are built, so placeholders get no page.
            int num = 4 - flashTabBeans.size();
            if (num > 0) {
                for (int i = 0; i < num; i++) {
                    FlashTabBean flashTabBean = new FlashTabBean();
                    flashTabBean.setBeginTime("0");
                    flashTabBean.setEndTime("0");
                    flashTabBean.setCurrentTime("0");
                    tabBeans.add(flashTabBean);
                }
            }
            tvCartNum.setText(App.getApp().getUserType() +"");
            setupAdapters();
        } else {
            flCart.setVisibility(View.GONE);
            tvTitle.setText("活动结束");
            llNull.setVisibility(View.VISIBLE);
            llTop.setVisibility(View.GONE);
        }
    }

    /**
     * Builds fresh grid and pager adapters from the current tabBeans and fragments, then links
     * selection both ways. It is called only after a non-empty load, so index 0 exists.
     */
    public void setupAdapters() {
        flashAdapter = new FlashAdapter(this, tabBeans);
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(flashAdapter);

        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // The limit equals the tab count, which is never below 4 after padding, so every session
        // page stays alive while the user swipes.
        viewPager.setOffscreenPageLimit(tabBeans.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pager to grid: all check flags are cleared, then the selected tab is checked. The
            // position comes from the pager, whose pages number no more than tabBeans.
            @Override
            public void onPageSelected(int position) {
                for (FlashTabBean flashTabBean : tabBeans) {
                    flashTabBean.setCheck(false);
                }
                tabBeans.get(position).setCheck(true);
                flashAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        /**
         * tab的点击事件监听
         */
        flashAdapter.setItemClickListener(new FlashAdapter.OnItemClickListener2() {
            @Override
            public void onItemClick(View itemView, int position) {

                // Placeholder tabs have current time "0" and no page, so clicks on them are
                // ignored.
                if ((tabBeans.get(position).getCurrentTime()).equals("0")) {
                    return;
                }
                for (FlashTabBean flashTabBean : tabBeans) {
                    flashTabBean.setCheck(false);
                }
                // Grid to pager: changing the page fires onPageSelected above, and that sets the
                // new check flag and refreshes the grid.
                viewPager.setCurrentItem(position);
            }
        });

        /**
         倒计时结束，重新请求活动数据
         */
        flashAdapter.setCountdownEndListener(new FlashAdapter.OnCountdownEndListener() {
            // When a tab's countdown ends, the sessions are requested again and the whole screen
            // is rebuilt through showFlashTabs.
            @Override
            public void onCountdownEnd() {
                Map<String, Object> map = new HashMap<>();
                map.put("shopId", App.getApp().getShopId());
                presenter.loadFlashTabs(map);
            }
        });
        viewPager.setCurrentItem(0);
        // The first tab is checked directly and the grid refreshed, so the highlight matches page
        // 0 straight after setup.
        tabBeans.get(0).setCheck(true);
        flashAdapter.notifyDataSetChanged();
    }

    public FrameLayout getFlCart() {
        return flCart;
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

    /**
     * A toast appears for every error. The state layout's error view is set only on the first
     * error, using the load-failed picture when a network is available and the no-signal picture
     * otherwise.
     */
    @Override
    public void showError(String msg) {
        SystemUtils.showToast(App.getApp(), msg);
        if (!errorShown) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                mStateLayout.showError(R.drawable.empty_data, "矮油，加载失败");
            } else {
                mStateLayout.showError(R.drawable.nonetwork, "矮油，信号木有了");
            }
            errorShown = true;
        }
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

    /**
     * Back closes this screen. The cart button opens MainActivity on its shopping-cart tab and
     * then closes the other activities, keeping MainActivity.
     */
    @OnClick({R.id.iv_back, R.id.fl_cart})
    public void searchEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.fl_cart://购物车
                MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
        }
    }

    /**
     * Receives "ShoppingCart" events on the main thread. Only message 5001 is handled, and it
     * rewrites the cart label.
     */
    @Subscriber(tag = "ShoppingCart", mode = ThreadMode.MAIN)
    public void onShoppingCartMessageEvent(MessageEvent event) {
        switch (event.getTag()) {
            //刷新购物车数量
            case 5001:
                tvCartNum.setText(App.getApp().getUserType()+"");
                break;

            default:
                break;
        }
    }

    /**
     * Guards showError so the state layout's error view is set once. Nothing in this class resets
     * it.
     */
    public boolean errorShown = false;
}
