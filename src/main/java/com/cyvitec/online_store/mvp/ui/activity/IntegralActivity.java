/*
 * Points screen. It shows the balance and the points-per-yuan rule from intent extras, and lists
 * point records page by page for the income tab (type 1) or the expense tab (type 2). The time
 * filter is one month (1), half a year (2) or the current year (3). Every load goes through
 * requestIntegralList, which sends pageNo, pageSize, type and timeRange to the presenter; the
 * presenter answers through showIntegrals or showIntegralError. Tab and time choices change a
 * filter and call autoRefresh, whose listener resets pageNo to 1. Load-more sets loadingMore and
 * loadMorePending, and showIntegrals then advances pageNo and either appends or replaces the rows.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.DropDownPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.DateFormatter;
import app.util.LoadingDialogManager;
import app.util.StringUtils;
import app.util.SystemUtils;
import app.di.component.DaggerIntegralActivityComponent;
import app.contract.IntegralView;
import app.commodity.view.TextStyleHelper;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;
import com.cyvitec.online_store.mvp.presenter.IntegralPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.IntegralAdapter;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralActivity extends CyvitecBaseActivity<IntegralPresenter> implements IntegralView {


    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_integral_num)
    public TextView tvIntegralNum;
    @BindView(R.id.tv_integral_detail)
    public TextView tvIntegralDetail;
    @BindView(R.id.tab_income)
    public TextView tabIncome;
    @BindView(R.id.tab_income_line)
    public View tabIncomeLine;
    @BindView(R.id.ll_income)
    public LinearLayout llIncome;
    @BindView(R.id.tab_expend)
    public TextView tabExpend;
    @BindView(R.id.tab_expend_line)
    public View tabExpendLine;
    @BindView(R.id.ll_expend)
    public LinearLayout llExpend;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.m_recyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_stateLayout)
    public StateLayout mStateLayout;

    /**
     * Balance and points-per-yuan values, read from intent extras "integralNum" and "integralBill"
     * and shown only as text.
     */
    public String integralNum;
    public String integralBill;
    /**
     * Rows shown by the adapter. This list is changed in place by append and replace and is never
     * reassigned.
     */
    public List<IntegralBean> integralList = new ArrayList<>();
    public IntegralAdapter adapter;
    /**
     * pageNo is the next page to request and starts at 1; type and timeRange are the current
     * filters sent with every request.
     */
    public int pageNo, pageSize, timeRange, type;
    /**
     * Set true when a load-more is sent and false only when a refresh runs, so it tells
     * showIntegrals whether to append or to replace.
     */
    public boolean loadingMore;
    /**
     * True from a load-more request until its response or error arrives; while true, further
     * load-more pulls are dropped.
     */
    private boolean loadMorePending;

    public DropDownPopup timePopup;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_integral; //如果你不需要框架帮你设置 setContentView(id) 需要自行设置,请返回 0
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // These flags let the layout draw under the status bar, which is then coloured green.
            // This happens only on API 21 and above.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.parseColor("#9DCF27"));
        }
        pageNo = 1;
        pageSize = 10;
        type = 1;
        timeRange = 1;
        integralNum = getIntent().getStringExtra("integralNum");
        integralBill = getIntent().getStringExtra("integralBill");
        // The span below sets the balance number inside this sentence to 24dp white bold text.
        String text = String.format("当前%s积分", integralNum);
        List<TextStyleHelper.TextSpan> textSpans = new ArrayList<>();
        textSpans.add(new TextStyleHelper.TextSpan(integralNum, ArmsUtils.dip2px(this, 24), Color.parseColor("#FFFFFF"), true));
        tvIntegralNum.setText(TextStyleHelper.format(this, text, textSpans));
        // For example, an integralBill of "100" gives a sentence saying that every 100 points take
        // 1 yuan off an order.
        tvIntegralDetail.setText(String.format("每%s积分下单时可抵扣1元，赶紧去积攒积分吧~", integralBill));
        adapter = new IntegralAdapter(this, integralList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The refresh listeners are attached before the first request. The time popup is built
        // afterwards, because it is needed only on click.
        initRefresh();
        requestIntegralList();
        initTimePopup();
    }

    @OnClick({R.id.iv_back, R.id.tv_right, R.id.ll_income, R.id.ll_expend, R.id.tv_time, R.id.iv_logo})
    public void integraEvent(View view) {
        switch (view.getId()) {
            case R.id.ll_income:
                tabExpendLine.setVisibility(View.INVISIBLE);
                tabIncomeLine.setVisibility(View.VISIBLE);
                tabIncome.setTextColor(Color.parseColor("#9DCF27"));
                tabExpend.setTextColor(Color.parseColor("#333333"));
                type = 1;
                // autoRefresh fires the refresh listener, which resets pageNo and loadingMore
                // before reloading with type 1.
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_expend:
                tabExpendLine.setVisibility(View.VISIBLE);
                tabIncomeLine.setVisibility(View.INVISIBLE);
                tabExpend.setTextColor(Color.parseColor("#9DCF27"));
                tabIncome.setTextColor(Color.parseColor("#333333"));
                type = 2;
                // The same refresh path as the income tab, but the reload uses type 2.
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_right:
                // This opens the points rules page in HtmlActivity.
                HtmlActivity.start(this, "http://static.example/xd/pointsRule.html", true, true);
                break;
            case R.id.iv_logo:
            // The logo and the time label both open the same time filter popup.
            case R.id.tv_time:
                timePopup.show();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }

    }

    @Override
    public void showIntegralError(String message) {
        // Clearing the pending flag lets the user pull for more again after a failed load.
        loadMorePending = false;
        SystemUtils.showToast(App.getApp(), message);
    }

    @Override
    public void showIntegrals(List<IntegralBean> datas) {
        loadMorePending = false;
        // An empty load-more page while rows are already shown means no more data; load more is
        // marked finished and pageNo stays the same.
        if (loadingMore && StringUtils.isEmpty(datas) && integralList.size() > 0) {
            //加载更多时没有数据
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            // Every other response advances pageNo, including an empty refresh result. For
            // example, a refresh asks for page 1, and 10 returned rows make pageNo 2, so the next
            // load-more asks for page 2.
            pageNo += 1;
        }
        // Load-more responses are appended and leave the state layout as it is. Refresh responses
        // replace the list and switch between the empty view and the content view.
        if (loadingMore) {
            refreshLayout.finishLoadMore();
            appendIntegralList(datas);
        } else {
            if (StringUtils.isEmpty(datas)) {
                mStateLayout.showEmpty();
            } else {
                mStateLayout.showContent();
            }
            refreshLayout.finishRefresh();
            replaceIntegralList(datas);
        }
    }

    /**
     * 消息提示框
     */
    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    /**
     * 显示加载
     */

    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
    }


    /**
     * 隐藏加载
     */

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

    /**
     * Builds the query from the current paging and filter fields. "year" is always the current
     * year, whatever timeRange is.
     */
    public void requestIntegralList() {
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("type", type);
        map.put("timeRange", timeRange);
        map.put("year", DateFormatter.currentYear());
        map.put("initBeginDate", "");
        presenter.loadIntegrals(map);
    }

    public void initTimePopup() {
        // The popup is anchored to the logo, 144 wide and shifted up by 6. Each choice sets
        // timeRange, updates the label, triggers a refresh and closes the popup.
        timePopup = new DropDownPopup(ivLogo, R.layout.layout_popup_points_time) {
            @Override
            public void initViews(View contentView) {
                contentView.findViewById(R.id.tv_one_month).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timeRange = 1;
                        tvTime.setText("最近一个月");
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
                contentView.findViewById(R.id.tv_six_month).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timeRange = 2;
                        tvTime.setText("最近半年");
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
                TextView tvYear = contentView.findViewById(R.id.tv_year);
                // The third choice is labelled with the current year, matching the "year" value
                // that requestIntegralList sends.
                tvYear.setText("" + DateFormatter.currentYear());
                tvYear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        timeRange = 3;
                        tvTime.setText("" + DateFormatter.currentYear());
                        refreshLayout.autoRefresh();
                        dismiss();
                    }
                });
            }
        }.width(144).offsetX(0).offsetY(-6).outsideTouchable(true).focusable(true);
    }

    public void initRefresh() {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // After a 100 ms delay this resets paging and sends page 1. The header is
                    // closed at once; showIntegrals calls finishRefresh again when the response
                    // arrives.
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadingMore = false;
                            pageNo = 1;
                            requestIntegralList();
                            refreshLayout.finishRefresh();
                        }
                    }, 100);

                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // pageNo moves only when a response arrives, so a second load-more
                            // sent before then would ask for the same page again; this one is
                            // dropped and its footer closed.
                            if (loadMorePending) {
                                refreshLayout.finishLoadMore();
                                return;
                            }
                            loadingMore = true;
                            loadMorePending = true;
                            requestIntegralList();
                            // The footer closes right after sending; the pending flag, not the
                            // footer state, is what stops repeated requests.
                            refreshLayout.finishLoadMore();
                        }
                    }, 100);
                }
            });
        }
    }

    public void appendIntegralList(List<IntegralBean> addList) {
        // New rows are added to the end and the whole list is redrawn.
        integralList.addAll(addList);
        adapter.notifyDataSetChanged();
    }

    public void replaceIntegralList(List<IntegralBean> resultList) {
        // The list is cleared and refilled instead of reassigned, so it stays the same instance
        // that was passed to the adapter's constructor.
        integralList.clear();
        integralList.addAll(resultList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

        // The Dagger component injects the presenter with this activity as its view.
        DaggerIntegralActivityComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

}
