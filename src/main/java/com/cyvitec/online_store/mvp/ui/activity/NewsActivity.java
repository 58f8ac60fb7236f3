/*
 * Shows the message center as a paged list. initData wires the title bar, the adapter and its
 * listeners, then requestNews asks the presenter for the page in pageNo. showNews merges each
 * returned page into newsList and advances pageNo, so each load-more asks for the following page.
 * A tapped row goes through openNews, which marks it read locally before telling the presenter,
 * then either fetches the order (delivered to showOrderDetail) or opens the link. pageNo and
 * newsList are the state shared by the listeners and the presenter callbacks.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.commodity.view.DebouncedItemClickListener;
import app.contract.OrderNewsView;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.di.component.DaggerNewsComponent;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.presenter.NewsPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：消息中心</p>
 * Lists the user's messages page by page (pulling up at the end loads the next page). Tapping a
 * message marks it read; an order message (msgType 2) opens that order, a message with a link
 * opens the page.
 */
public class NewsActivity extends CyvitecBaseActivity<NewsPresenter> implements OrderNewsView {

    public CommonTitleBar titlebar;
    public RecyclerView mRecyclerView;

    public NewsAdapter adapter;
    /**
     * The adapter is built over this list, and showNews changes it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    public List<NewsEntity> newsList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. showNews advances it after each result, and while it is
     * 1 the incoming rows replace the old ones instead of being appended.
     */
    public int pageNo = 1;
    /**
     * Sent with each request and also used as the threshold: a page with fewer rows than this ends
     * load-more.
     */
    public int pageSize = 10;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerNewsComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_news;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        titlebar = findViewById(R.id.titlebar);
        mRecyclerView = findViewById(R.id.recyclerView);
        titlebar.getCenterTextView().setText("消息中心");
        titlebar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        adapter = new NewsAdapter(newsList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Load-more reuses requestNews, because showNews has already advanced pageNo to the next
        // page.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestNews();
            }
        }, mRecyclerView);
        adapter.setOnItemClickListener(new DebouncedItemClickListener() {
            @Override
            public void onDebouncedItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                NewsEntity news = (NewsEntity) quickAdapter.getItem(position);
                // BaseQuickAdapter.getItem returns null for a position outside its data, so such a
                // tap does nothing.
                if (news != null) {
                    openNews(news);
                }
            }
        });
        // First load, with pageNo still 1.
        requestNews();
    }

    /**
     * Only the current pageNo and pageSize are sent. The page comes back through showNews.
     */
    public final void requestNews() {
        Map<String, Object> body = new HashMap<>();
        body.put("pageNo", pageNo);
        body.put("pageSize", pageSize);
        presenter.loadNewsPage(body);
    }

    public final void openNews(NewsEntity news) {
        // Only an unread message (isRead other than 1) is marked. The row redraws at once, and the
        // server is told by message id. Its reply, showNullResult, does nothing further.
        if (news.getIsRead() != 1) {
            news.setIsRead(1);
            adapter.notifyDataSetChanged();
            presenter.loadStatus(String.valueOf(news.getMsgId()));
        }
        // An order message (msgType 2) with a target id fetches that order, which then opens in
        // showOrderDetail. Any other message, or an order message without an id, opens its link if
        // it has one. Otherwise the tap only marks it read.
        if (news.getMsgType() == 2 && !TextUtils.isEmpty(news.getTargetId())) {
            presenter.loadOrderDetail(news.getTargetId());
        } else if (!TextUtils.isEmpty(news.getTargetUrl())) {
            HtmlActivity.start(this, news.getTargetUrl(), true, false);
        }
    }

    @Override
    public void showNews(List<NewsEntity> list) {
        // Page 1 replaces the list, so a first load never stacks on old rows.
        if (pageNo == 1) {
            newsList.clear();
        }
        if (list != null) {
            newsList.addAll(list);
        }
        adapter.notifyDataSetChanged();
        // With pageSize 10, a page of 10 rows keeps load-more open and a page of 7 (or null) ends
        // it. loadMoreEnd(true) on the first page hides the end footer; later pages show it.
        if (list == null || list.size() < pageSize) {
            adapter.loadMoreEnd(pageNo == 1);
        } else {
            adapter.loadMoreComplete();
        }
        // Advanced after every result, even an empty or null one, so the next load-more asks for
        // the page after this one.
        pageNo += 1;
        // The toast tests the whole list, not just this page, so it appears only when there is
        // nothing to show at all.
        if (newsList.isEmpty()) {
            showMessage("暂无消息");
        }
    }

    @Override
    public void finishRefresh() {
        // Marks the load-more footer as failed without touching pageNo. Retrying from the footer
        // therefore requests the same page again.
        adapter.loadMoreFail();
    }

    @Override
    public void showNullResult(NullBean bean) {
        // 已读状态已在本地更新
    }

    @Override
    public void showOrderDetail(OrderDetailBean orderDetailBean) {
        // A null detail opens nothing. The detail object itself travels in "info" with type "1",
        // so the detail screen gets the order without another lookup by id.
        if (orderDetailBean == null) return;
        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("info", orderDetailBean);
        launchActivity(intent);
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
        SystemUtils.showAppToast(message);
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
     * 消息条目：标题(未读前加圆点)、内容、时间。
     */
    public static class NewsAdapter extends BaseQuickAdapter<NewsEntity, BaseViewHolder> {

        public NewsAdapter(List<NewsEntity> data) {
            super(R.layout.item_news, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewsEntity item) {
            // The same test as openNews: any isRead other than 1 is unread. After a tap, the row
            // redraws grey and without the dot.
            boolean unread = item.getIsRead() != 1;
            // A null title, content or time shows as empty text.
            helper.setText(R.id.tv_title, (unread ? "● " : "") + (item.getTitle() == null ? "" : item.getTitle()));
            helper.setTextColor(R.id.tv_title, unread ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            helper.setText(R.id.tv_content, item.getContent() == null ? "" : item.getContent());
            helper.setText(R.id.tv_time, item.getSendTimeStamp() == null ? "" : item.getSendTimeStamp());
        }
    }
}
