/*
 * Recipe search screen. A keyword is typed or picked from saved history, and the presenter loads
 * matching recipes into a two-column staggered grid; pull-to-refresh and load-more repeat the
 * query with the current text. History is a JSON list of strings under the "string.search_menu"
 * StringManager key. saveSearchHistory keeps it newest first without duplicates, and
 * refreshHistoryView rebuilds historyList and the flow-layout chips from it. Touching the box
 * shows the history panel when chips exist, and a search hides it.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.util.RecyclerViewStyler;
import app.util.StringUtils;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import com.cyvitec.online_store.mvp.cache.StringManager;
import app.contract.DiscoveryView;
import app.event.MessageEvent;
import app.commodity.view.DebouncedItemClickListener;
import app.di.component.DaggerDiscoveryComponent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.library.AutoFlowLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.presenter.DiscoveryCollectorPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.DiscoveryFragmentAdapter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 搜索
 */
public class DiscoverySearchActivity extends CyvitecBaseActivity<DiscoveryCollectorPresenter> implements DiscoveryView {

    @BindView(R.id.edtSearch)
    public ClearEditText edtSearch;
    @BindView(R.id.tvSearch)
    public TextView tvSearch;
    @BindView(R.id.mPullLoadMoreRecyclerView)
    public PullLoadMoreRecyclerView mPullLoadMoreRecyclerView;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.flowLayout)
    public AutoFlowLayout flowLayout;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    /**
     * Rebuilt by refreshHistoryView; entry i matches the i-th chip in flowLayout, which
     * onHistoryItemClick relies on.
     */
    public List<String> historyList = new ArrayList<>();
    public DiscoveryFragmentAdapter adapter;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_discovery_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets an opaque white status bar (ARGB 0xFFFFFFFF).
        StatusBarUtils.setColor(this, 0xFFFFFFFF, 0);
        mPullLoadMoreRecyclerView.setStaggeredGridLayout(2);

        // 配置瀑布流的间距(7dp)
        int horizontalSpacing = DensityUtils.dp2px(7);
        int verticalSpacing = DensityUtils.dp2px(7);
        mPullLoadMoreRecyclerView.getRecyclerView().addItemDecoration(
                new SpacesItemDecoration(horizontalSpacing, verticalSpacing,0)
        );

        adapter = new DiscoveryFragmentAdapter(this, new ArrayList<>());
        mPullLoadMoreRecyclerView.setAdapter(adapter);

        // Both gestures search again with the box's current text: refresh passes true, load-more
        // false.
        mPullLoadMoreRecyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadData(DiscoverySearchActivity.this, true);
            }

            @Override
            public void onLoadMore() {
                loadData(DiscoverySearchActivity.this, false);
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
        RecyclerViewStyler.applyDefaultStyle(mPullLoadMoreRecyclerView);

        // Builds the chips from saved history at startup, so onSearchTouch can count them on the
        // first touch.
        refreshHistoryView();

        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        // Single-select chips; a tap goes to onHistoryItemClick with the chip's position.
        flowLayout.setMultiChecked(false);
        flowLayout.setOnItemClickListener((position, view) -> {onHistoryItemClick(position, view);});

        // onSearchTouch returns false, so the EditText still handles the touch itself after the
        // panel visibility is updated.
        edtSearch.setOnTouchListener((v, event) -> {return onSearchTouch(v, event);});
        //设置键盘搜索事件
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {return onSearchAction(v, actionId, event);});
    }


    /**
     * Puts the chosen term in the box, hides the panel, saves the term so it moves to the front,
     * then searches with refresh true.
     */
    private void onHistoryItemClick(int position, View view) {
        llTop.setVisibility(View.GONE);
        // Must come before saveSearchHistory and the search, which both read the box text.
        edtSearch.setText(historyList.get(position));

        //保存搜索记录
        saveSearchHistory();

        //获取搜索列表
        mPresenter.loadDiscoveryList(null, edtSearch.getText().toString(), true);
    }

    /**
     * On ACTION_DOWN it makes the field focusable again, since the tvSearch button turns that off.
     * It then shows the history panel only when at least one chip exists.
     */
    private boolean onSearchTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            edtSearch.requestFocus();
            edtSearch.setFocusableInTouchMode(true);
            edtSearch.setFocusable(true);
            edtSearch.setCursorVisible(true);

            if (flowLayout != null && flowLayout.getChildCount() > 0) {
                llTop.setVisibility(View.VISIBLE);
                llHistory.setVisibility(View.VISIBLE);
            } else {
                llTop.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
            }
        }
        return false;
    }

    /**
     * Returning true for the search key consumes the action; other action ids return false so
     * default handling runs.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

            if (edtSearch.getText() != null && edtSearch.getText().length() > 0) {
                // Text that passes the length check but that StringUtils.isBlank rejects gets the
                // same prompt as empty text.
                if (StringUtils.isBlank(edtSearch.getText().toString())) {
                    SystemUtils.showToast(App.getApp(), "请输入搜索关键字！");
                } else {
                    //获取搜索列表
                    mPresenter.loadDiscoveryList(null, edtSearch.getText().toString(), true);

                    //保存搜索记录
                    saveSearchHistory();

                    //隐藏软键盘
                    hideKeyboard();
                }
            } else {
                SystemUtils.showToast(App.getApp(), "请输入搜索关键字！");
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the stored JSON list, removes the first entry equal to the box text, inserts the text
     * at index 0, writes the list back and rebuilds the chips. For example, stored ["soup","cake"]
     * plus a search for "cake" becomes ["cake","soup"].
     */
    public final void saveSearchHistory() {
        if (edtSearch.getText() != null && edtSearch.getText().toString() != null) {
            String record = edtSearch.getText().toString();
            List<String> list;
            String recordString = StringManager.get(this, "string.search_menu", null);
            Gson gson = new Gson();
            if (recordString != null) {
                // The TypeToken gives Gson the generic List<String> type, which a plain class
                // literal cannot express.
                list = gson.fromJson(recordString, new TypeToken<List<String>>() {}.getType());

                for (int i = 0; i < list.size(); i++) {
                    if (record.equals(list.get(i))) {
                        list.remove(i);
                        break;
                    }
                }
                // No size limit is applied, so each new distinct term lengthens the stored list.
                list.add(0, record);
            } else {
                list = new ArrayList<>();
                list.add(record);
            }
            StringManager.save(this, "string.search_menu", gson.toJson(list));

            refreshHistoryView();
        }
    }

    /**
     * Clears and rebuilds both historyList and the chips from storage. With nothing stored it
     * hides the panel; with history it leaves visibility for onSearchTouch to decide.
     */
    public final void refreshHistoryView() {
        historyList = new ArrayList<>();
        flowLayout.removeAllViews();

        String list = StringManager.get(this, "string.search_menu", null);
        if (list != null) {
            Gson gson = new Gson();
            List<String> listHistory = gson.fromJson(list, new TypeToken<List<String>>() {}.getType());

            for (int i = 0; i < listHistory.size(); i++) {
                historyList.add(listHistory.get(i));
                // Inflated with no parent; flowLayout.addView then attaches it and supplies layout
                // params.
                View child = LayoutInflater.from(this).inflate(R.layout.layout_history, null);
                TextView textView = (TextView) child.findViewById(R.id.tvHistory);
                textView.setTextColor(0xFF666666);
                textView.setText(historyList.get(i));
                textView.setBackgroundResource(R.drawable.shape_white_round_10);
                flowLayout.addView(child);
            }
        } else {
            llTop.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // isActive() is true when the input method is attached to a view in this window; otherwise
        // nothing is hidden.
        boolean isOpen = imm.isActive();

        if (isOpen) {
            edtSearch.setCursorVisible(false);
            ((InputMethodManager) edtSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtSearch.getWindowToken(), 0);
            llTop.setVisibility(View.GONE);
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerDiscoveryComponent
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
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(),message);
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
     * Static bridge for the anonymous pull listener; it forwards the refresh flag to
     * loadSearchResult.
     */
    public static void loadData(DiscoverySearchActivity activity, boolean b) {
        activity.loadSearchResult(b);
    }

    /**
     * Uses whatever text is in the box now, even if it changed since the last search; emptiness is
     * not checked here.
     */
    public final void loadSearchResult(boolean b) {
        mPresenter.loadDiscoveryList(null, edtSearch.getText().toString(), b);
    }

    public DebouncedItemClickListener itemClickListener = new DebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position) {
            // position indexes the adapter's current result list.
            DiscoveryFragmentData data = (DiscoveryFragmentData) adapter.getData().get(position);

            Intent intent = new Intent(DiscoverySearchActivity.this,
                    MenuForDetailsActivity.class);
            launchActivity(intent);
            // Sticky so MenuForDetailsActivity can still receive item 2001 after it starts and
            // registers.
            EventBus.getDefault().postSticky(new MessageEvent(2001,data),
                    "MenuForDetailsActivity");
        }
    };

    @Override
    public void showDiscoveryData(boolean clear, List<DiscoveryFragmentData> menuForDetailsList, boolean hasMore) {
        if (adapter != null) {
            // A clear result replaces the list; when it is empty, an unattached empty view with
            // the bottom text "看看别的吧！" is handed to the adapter.
            if (clear) {
                adapter.setNewData(menuForDetailsList);
                if (adapter.getData().isEmpty()) {
                    View emptyView = getLayoutInflater().inflate(R.layout.item_empty_data,
                            (ViewGroup) mPullLoadMoreRecyclerView.getRecyclerView().getParent(), false);
                    TextView bottomText = emptyView.findViewById(R.id.bottomText);
                    bottomText.setText("看看别的吧！");
                    adapter.setEmptyView(emptyView);
                }
            } else adapter.addData(menuForDetailsList);
            // Runs after both replace and append, so the pull or load-more indicator always stops.
            showEmpty();
            mPullLoadMoreRecyclerView.setHasMore(hasMore);
        }
    }

    /**
     * tvSearch searches whenever the text length is non-zero, saves the term, and hides the
     * keyboard and panel. tvDeleteAll removes the stored history and its chips.
     */
    @OnClick({R.id.iv_back, R.id.tvSearch, R.id.tvDeleteAll, R.id.ll_history_clear, R.id.ll_history_title,
            R.id.ll_history_child})
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tvSearch:
                if (edtSearch.getText().length() > 0) {
                    mPresenter.loadDiscoveryList(null, edtSearch.getText().toString(), true);

                    //保存搜索记录
                    saveSearchHistory();

                    //隐藏软键盘
                    SystemUtils.hideKeyboard(edtSearch);
                    // Turning focusability off stops the field taking focus until it is touched,
                    // when onSearchTouch turns it back on.
                    edtSearch.setFocusableInTouchMode(false);
                    edtSearch.setFocusable(false);
                    llTop.setVisibility(View.GONE);
                    llHistory.setVisibility(View.GONE);
                } else {
                    showMessage("请输入菜谱名称");
                }
                break;
            case R.id.tvDeleteAll:
                // Deleting the key makes the next refreshHistoryView find no history and hide the
                // panel.
                StringManager.delete(this, "string.search_menu");
                flowLayout.removeAllViews();
                llHistory.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showEmpty() {
        // Null check covers calls arriving when the list view field is null.
        if (mPullLoadMoreRecyclerView != null) mPullLoadMoreRecyclerView.setPullLoadMoreCompleted();
    }
}
