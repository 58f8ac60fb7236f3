package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import app.contract.HotView;
import app.contract.SearchHistoryView;
import app.di.component.SearchHistoryComponent;
import app.di.presenter.SearchHistoryHelper;
import app.store.SearchPresenter;
import app.util.StatusBarUtils;
import app.util.StringUtils;
import app.util.SystemUtils;

import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;
import com.cyvitec.online_store.mvp.presenter.SearchHistoryPresenter;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索入口页: the search field over the search history and the hot words. A search (typed, or a
 * tapped history or hot word) is saved to the history and opens the result screen
 * SearchShopNewActivity with the keyword. The history is the one the result screen keeps
 * (SearchPresenter, "search_history" preferences), so both screens show the same list.
 */
public class SearchHistoryActivity extends CyvitecBaseActivity<SearchHistoryPresenter>
        implements HotView, SearchHistoryView {
    public ClearEditText etSearch;
    public AutoFlowLayout historyLayout;
    public Group historyGroup;
    public AutoFlowLayout hotLayout;
    public Group hotGroup;

    public ArrayList<SearchHistoryInfo> historyList = new ArrayList<>();
    public List<HotBean> hotBeans = new ArrayList<>();
    /** Reads and writes the search history (created in initData). */
    public SearchHistoryHelper searchHistoryHelper;

    /** Opens the search page with an empty field; the callers pass (null, false), which is not read. */
    public static void start(String keyword, boolean searchNow) {
        ArmsUtils.startActivity(new Intent(App.getApp(), SearchHistoryActivity.class));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SearchHistoryComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        // The helper is created here rather than injected. onResume checks it for null before use.
        searchHistoryHelper = new SearchPresenter(this, this);
        historyLayout.setLineCenter(false);
        historyLayout.setSingleLine(false);
        historyLayout.setMultiChecked(false);
        historyLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // The position indexes historyList, which showHistory replaces. A position past
                // its end is ignored.
                if (position < historyList.size()) {
                    search(historyList.get(position).getContent());
                }
            }
        });
        hotLayout.setLineCenter(false);
        hotLayout.setSingleLine(false);
        hotLayout.setMultiChecked(false);
        hotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (position < hotBeans.size()) {
                    search(hotBeans.get(position).getKw());
                }
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action searches; returning true consumes it. Other
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchInput();
                    return true;
                }
                return false;
            }
        });
        // Both sections stay hidden until their lists arrive. showHistory and showHotList show a
        // section only when its list is not empty.
        setHistoryVisible(false);
        setHotVisible(false);
        searchHistoryHelper.loadHistory();
        presenter.loadHotSearches();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The result screen may have added keywords; show the list as stored now.
        if (searchHistoryHelper != null) {
            // On the first resume this repeats the load done in initData.
            searchHistoryHelper.loadHistory();
        }
    }

    /** Back, 搜索 and 清空 (bound in SearchHistoryActivity_ViewBinding). */
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                searchInput();
                break;
            case R.id.tv_clear:
                // clear() reloads the now empty list through showHistory.
                searchHistoryHelper.clear();
                break;
            default:
                break;
        }
    }

    /** Searches the text of the field; blank input only shows a toast. */
    public void searchInput() {
        // getText may be null here; trimming makes blank input count as empty.
        String keyword = etSearch.getText() == null ? "" : etSearch.getText().toString().trim();
        if (StringUtils.isEmpty(keyword)) {
            SystemUtils.showToast(this, "搜索内容不能为空！");
            return;
        }
        search(keyword);
    }

    /** Saves the keyword to the history and opens the result screen with it. */
    public void search(String keyword) {
        // History and hot-word taps come here directly, so an empty keyword is ignored without a
        // toast.
        if (StringUtils.isEmpty(keyword)) {
            return;
        }
        keyword = keyword.trim();
        // The field shows the keyword actually searched, with the cursor at its end, so going back
        // from the result screen shows it.
        etSearch.setText(keyword);
        etSearch.setSelection(keyword.length());
        hideSoftInput();
        // saveHistory only stores the keyword (newest first); loadHistory shows the list again.
        searchHistoryHelper.saveHistory(keyword);
        // Reloading right after saving puts the new keyword into the list shown here.
        searchHistoryHelper.loadHistory();
        SearchShopNewActivity.start(this, keyword);
    }

    @Override
    public void showHistory(ArrayList<SearchHistoryInfo> historyInfos) {
        // Null is treated as an empty list, which hides the history section.
        historyList = historyInfos == null ? new ArrayList<SearchHistoryInfo>() : historyInfos;
        historyLayout.removeAllViews();
        for (SearchHistoryInfo info : historyList) {
            // With a null parent, the item root's layout attributes are not applied;
            // AutoFlowLayout places each item itself.
            View view = LayoutInflater.from(this).inflate(R.layout.flow_textview_item, null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xff666666);
            textView.setText(info.getContent());
            textView.setBackgroundResource(R.drawable.flow_layout_single_search_shape);
            historyLayout.addView(view);
        }
        // An empty list, including a cleared one, hides the section and its title.
        setHistoryVisible(!historyList.isEmpty());
    }

    @Override
    public void removeHistory(String keyword) {
        // The search itself is started by search(); nothing else to show here.
    }

    @Override
    public void showHotList(List<HotBean> hotList) {
        hotLayout.removeAllViews();
        // Null is treated as an empty list, which hides the hot section.
        hotBeans = hotList == null ? new ArrayList<HotBean>() : hotList;
        for (HotBean bean : hotBeans) {
            View view = LayoutInflater.from(this).inflate(R.layout.flow_textview_item, null);
            LinearLayout linearLayout = view.findViewById(R.id.ll_search);
            TextView textView = view.findViewById(R.id.tv);
            ImageView imgFlag = view.findViewById(R.id.iv_flag);
            // effectStatus "1" marks a promoted word (orange, with the flag icon).
            if ("1".equals(bean.getEffectStatus())) {
                imgFlag.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundResource(R.drawable.flow_layout_search_shape);
                textView.setTextColor(Color.parseColor("#FF6404"));
            } else {
                imgFlag.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#9DCF27"));
                linearLayout.setBackgroundResource(R.drawable.flow_layout_single_search_shape_green);
            }
            textView.setText(bean.getKw());
            hotLayout.addView(view);
        }
        setHotVisible(!hotBeans.isEmpty());
    }

    /** The groups only reach their members inside a ConstraintLayout, so the lists are set too. */
    public void setHistoryVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        historyGroup.setVisibility(visibility);
        historyLayout.setVisibility(visibility);
    }

    public void setHotVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        hotGroup.setVisibility(visibility);
        hotLayout.setVisibility(visibility);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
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
}
