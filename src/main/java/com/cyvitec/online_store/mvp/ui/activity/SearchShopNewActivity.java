/*
 * Product search screen with two modes: while the user edits, it shows saved-history and hot-word
 * chips inside the state layout, and after a search it shows three sort tabs over a pager of
 * result fragments. Every search path (the keyboard search action, a history or hot chip, or the
 * keyword given to start) ends in doSearch. doSearch stores the keyword, resets the tabs to the
 * first one and broadcasts an EventBus message tagged "SearchData"; later tab taps rebroadcast the
 * same keyword with that tab's sort state. History is saved and then reloaded through
 * searchHistoryHelper, and hot words arrive from the presenter through showHotList. The cart badge
 * follows the login state on resume and the "ShoppingCart" events.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.store.SearchPresenter;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.util.StatusBarUtils;
import app.di.component.SearchShopNewComponent;
import app.contract.HotListView;
import app.contract.SearchHistoryView;
import app.event.MessageEvent;
import app.di.presenter.SearchHistoryHelper;

import com.example.library.AutoFlowLayout;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.HotBean;
import com.cyvitec.online_store.mvp.model.entity.MessageSearch;
import com.cyvitec.online_store.mvp.model.entity.SearchHistoryInfo;
import com.cyvitec.online_store.mvp.model.entity.TabSearchBean;
import com.cyvitec.online_store.mvp.presenter.SearchShopNewPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.PagerAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.TabAdapter;
import com.cyvitec.online_store.mvp.ui.fragment.SearchAllFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SearchNumFragment;
import com.cyvitec.online_store.mvp.ui.fragment.SearchPriceFragment;
import com.cyvitec.online_store.mvp.ui.widget.ClearEditText;
import com.cyvitec.online_store.mvp.ui.widget.NoScrollViewPager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class SearchShopNewActivity extends CyvitecBaseActivity<SearchShopNewPresenter> implements HotListView,
        SearchHistoryView {
    @BindView(R.id.edt_search)
    public ClearEditText edtSearch;
    @BindView(R.id.flowHistoryLayout)
    public AutoFlowLayout flowLayout;
    @BindView(R.id.ll_history)
    public LinearLayout llHistory;
    @BindView(R.id.flowHotLayout)
    public AutoFlowLayout flowHotLayout;
    @BindView(R.id.view_pager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.fl_Search)
    public FrameLayout flSearch;
    @BindView(R.id.fl_cart)
    public FrameLayout flCart;
    @BindView(R.id.tv_cart_num)
    public TextView tvCartNum;
    @BindView(R.id.tv_delete)
    public TextView tvDelete;
    @BindView(R.id.tv_close)
    public TextView tvClose;
    @BindView(R.id.tvLine)
    public View tvLine;
    @BindView(R.id.mStateLayout)
    public StateLayout mStateLayout;

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_hot)
    public TextView tvHot;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.top_line)
    public View top_line;
    /**
     * Last keyword passed to doSearch; tab taps reuse it, so changing the sort order re-queries
     * the same term.
     */
    public String searchKeyword;
    public TabAdapter tabAdapter;
    public PagerAdapter pagerAdapter;
    /**
     * Pager pages in tab order (all, sales volume, price), matching tabSearchBeans and the index
     * carried by each SearchData message.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public List<TabSearchBean> tabSearchBeans = new ArrayList<>();
    /**
     * Same order as the chips in flowHotLayout, so a chip's position indexes straight into this
     * list.
     */
    public List<HotBean> hotBeans = new ArrayList<>();
    /**
     * Same order as the chips in flowLayout, so a chip's position indexes straight into this list;
     * showHistory replaces it.
     */
    public ArrayList<SearchHistoryInfo> historyList = new ArrayList<>();
    public SearchHistoryHelper searchHistoryHelper;
    /**
     * False until the first hideLoading; showLoading and hideLoading touch the dialog only once it
     * is true.
     */
    public boolean loadingShown;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.search_shop_new_layout;
    }

    public FrameLayout getCartLayout() {
        return flCart;
    }

    /** Intent extra: the keyword to search as soon as the result tabs are ready. */
    public static final String EXTRA_KEYWORD = "keyword";

    /**
     * Opens the result screen and searches the keyword (from SearchHistoryActivity).
     */
    public static void start(Context context, String keyword) {
        Intent intent = new Intent(context, SearchShopNewActivity.class);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 布局空态、加载中、网络异常页面数据设定
        mStateLayout.setEmptyImage(R.drawable.ic_search_nodata);
        // Retry picks the same hot-word source as the first load further down: loadHotList once
        // the app reports launch ready, otherwise loadHotShopPage.
        mStateLayout.setRefreshListener(new StateLayout.StateRetryListener() {
            @Override
            public void onRetry() {
                if (App.getApp().isLaunchReady()) {
                    presenter.loadHotList();
                } else {
                    presenter.loadHotShopPage();
                }
            }

            @Override
            public void onSecondaryClick() {

            }
        });

        // Set before initTabs so a tab tapped before any search posts an empty keyword rather than
        // null.
        searchKeyword = "";
        initTabs();
        tvCartNum.setText(App.getApp().getUserType() + "");
        // The activity is passed twice; it implements SearchHistoryView, whose showHistory redraws
        // the history chips.
        searchHistoryHelper = new SearchPresenter(this, this);
        StatusBarUtils.setColor(this, Color.WHITE, 0);
        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                // Position indexes historyList, whose order matches the chips built in
                // showHistory; saving and then reloading redraws the history with the term just
                // used.
                edtSearch.setText(historyList.get(position).getContent());
                doSearch(historyList.get(position).getContent());
                searchHistoryHelper.saveHistory(edtSearch.getText().toString().trim());
                searchHistoryHelper.loadHistory();
            }

        });
        flowHotLayout.setLineCenter(false);
        flowHotLayout.setSingleLine(false);
        flowHotLayout.setMultiChecked(false);
        flowHotLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View textView) {
                // Same flow as a history chip, with the word taken from hotBeans, whose order
                // matches the chips built in renderHotWords.
                edtSearch.setText(hotBeans.get(position).getKw());
                doSearch(hotBeans.get(position).getKw());
                searchHistoryHelper.saveHistory(edtSearch.getText().toString().trim());
                searchHistoryHelper.loadHistory();
            }

        });
        edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On a press the layout switches to edit mode, the inverse of the visibility that
                // doSearch sets: back, cart and the result bar hide, while close and the
                // history/hot state layout show.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    edtSearch.setCursorVisible(true);
                    ivBack.setVisibility(View.GONE);
                    tvLine.setVisibility(View.VISIBLE);
                    flCart.setVisibility(View.GONE);
                    tvClose.setVisibility(View.VISIBLE);
                    mStateLayout.setVisibility(View.VISIBLE);
                    llBottom.setVisibility(View.GONE);
                    top_line.setVisibility(View.VISIBLE);
                }
                // Returning false leaves the event to the EditText, so it still takes focus and
                // places the cursor.
                return false;
            }
        });
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // An empty or blank query only shows a toast and returns true, consuming
                        // the action so no search runs.
                        if (StringUtils.isEmpty(edtSearch.getText().toString().trim())) {
                            SystemUtils.showToast(SearchShopNewActivity.this, "搜索内容不能为空！");
                            return true;
                        }
                        doSearch(edtSearch.getText().toString().trim());
                        searchHistoryHelper.saveHistory(edtSearch.getText().toString().trim());
                        searchHistoryHelper.loadHistory();
                        return true;
                    default:
                        break;
                }
                // Other editor actions are not consumed and fall through to the default handling.
                return false;
            }
        });
        if (App.getApp().isLaunchReady()) {
            presenter.loadHotList();
        } else {
            presenter.loadHotShopPage();
        }
        // History loads whichever hot-word source was chosen above.
        searchHistoryHelper.loadHistory();
        // A keyword passed to start() is shown at once but searched only after the delay below.
        final String keyword = getIntent().getStringExtra(EXTRA_KEYWORD);
        if (!StringUtils.isEmpty(keyword)) {
            edtSearch.setText(keyword);
            // The result tabs take the "SearchData" message only once the pager has made them and
            // they set up their lists (after the first layout plus 50 ms), so the search waits.
            mViewPager.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable is posted on the pager, not on handler, so onDestroy does not
                    // cancel it; this check keeps a closing screen from searching.
                    if (!isFinishing()) {
                        doSearch(keyword);
                    }
                }
            }, 300);
        }
    }

    /**
     * 初始化tab栏的视图
     */
    public void initTabs() {
        // Labels and search types pair by index, and the first type is empty; every tab starts
        // with status 0, and only the first one is checked.
        String[] mNAME = {"综合", "销量", "价格"};
        String[] mFlag = {"", "salesVolume", "price"};
        for (int i = 0; i < 3; i++) {
            TabSearchBean tabSearchBean = new TabSearchBean();
            if (i == 0) {
                tabSearchBean.setCheck(true);
            } else {
                tabSearchBean.setCheck(false);
            }
            tabSearchBean.setSearchType(mFlag[i]);
            tabSearchBean.setStatus(0);
            tabSearchBean.setName(mNAME[i]);
            tabSearchBeans.add(tabSearchBean);
        }
        // 设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // 设置适配器
        tabAdapter = new TabAdapter(SearchShopNewActivity.this, tabSearchBeans);
        mRecyclerView.setAdapter(tabAdapter);
        fragments.add(SearchAllFragment.newInstance());
        fragments.add(SearchNumFragment.newInstance());
        fragments.add(SearchPriceFragment.newInstance());
        // 给ViewPager设置适配器
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(0);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown.
        mViewPager.setOffscreenPageLimit(2);

        tabAdapter.setItemClickListener(new TabAdapter.TabItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping the already-checked first or second tab again does nothing; the price
                // tab at position 2 always goes on, so each tap can flip its order.
                if (tabSearchBeans.get(position).isCheck() && position < 2) {
                    return;
                }
                for (TabSearchBean bean : tabSearchBeans) {
                    bean.setCheck(false);
                }
                tabSearchBeans.get(position).setCheck(true);
                int priceTag = tabSearchBeans.get(position).getStatus();
                // Price status cycles 0 → 1 → 2 → 1 → 2: a tap from 1 gives 2, and any other value
                // gives 1. Only the tapped bean's status is set, so the price tab keeps its status
                // while another tab is chosen.
                if (position == 2) {
                    if (priceTag == 0) {
                        tabSearchBeans.get(position).setStatus(1);
                    } else if (priceTag == 1) {
                        tabSearchBeans.get(position).setStatus(2);
                    } else {
                        tabSearchBeans.get(position).setStatus(1);
                    }
                } else {
                    tabSearchBeans.get(position).setStatus(0);
                }
                mViewPager.setCurrentItem(position);
                tabAdapter.setTabs(tabSearchBeans);
                // Sends the tapped index with the current searchKeyword and the updated bean.
                postSearchMessage(position);
            }

        });
    }

    /**
     * Runs every search: it keeps the keyword, hides the keyboard if the input method is active,
     * and switches to the result layout. It then resets every tab to unchecked with status 0,
     * selects tab 0 and posts the SearchData message for it.
     */
    public void doSearch(String keyword) {
        this.searchKeyword = keyword;
        // isActive() reports whether the input method is active, not whether the keyboard is
        // visible; the keyboard is hidden only when it returns true.
        boolean isOpen = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
        if (isOpen) {
            ((InputMethodManager) edtSearch.getContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                    edtSearch.getWindowToken(), 0);
        }
        // The layout switches to the result view whether or not a keyboard was up (a search may
        // come from the intent).
        edtSearch.setCursorVisible(false);
        ivBack.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.GONE);
        flCart.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);
        mStateLayout.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        top_line.setVisibility(View.GONE);
        for (TabSearchBean bean : tabSearchBeans) {
            bean.setCheck(false);
            bean.setStatus(0);
        }
        tabSearchBeans.get(0).setCheck(true);
        mViewPager.setCurrentItem(0);
        tabAdapter.setTabs(tabSearchBeans);
        postSearchMessage(0);
    }

    public void postSearchMessage(int index) {
        // Any subscriber registered for the "SearchData" tag receives the index, keyword and tab
        // bean; index must be 0 to 2, since tabSearchBeans holds three entries.
        EventBus.getDefault().post(
                new MessageSearch(index, searchKeyword, tabSearchBeans.get(index)), "SearchData");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the screen's component from the app-wide one with this activity as its view, then
        // injects into this activity.
        SearchShopNewComponent.builder().setComponent(appComponent).setView(this).build().inject(this);
    }


    /**
     * Show the current data loading progress
     */
    @Override
    public void showLoading() {
        // Does nothing before the first hideLoading. Example: on the first load, showLoading is
        // skipped, then hideLoading is skipped and sets the flag; on the second load the dialog
        // shows and is dismissed.
        if (loadingShown) {
            LoadingDialogManager.getInstance().showImmediately(this);
        }
    }

    /**
     * Hide the display of the current data loading progress
     */
    @Override
    public void hideLoading() {
        if (loadingShown) {
            LoadingDialogManager.getInstance().dismiss();
        }
        // Set after the check, so the first call never dismisses the dialog.
        loadingShown = true;
    }

    /**
     * Display information
     *
     * @param message 消息字符串
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Uses the application context, so the toast does not depend on this activity staying
        // alive.
        SystemUtils.showToast(App.getApp(),message);
    }

    /**
     * This method can be used to jump from one Activity to another
     *
     * @param intent 具体跳转系信息
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here before any start is attempted.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void showHistory(ArrayList<SearchHistoryInfo> historyInfos) {
        // When the list counts as empty the method returns early, leaving the old chips and
        // historyList in place.
        if (StringUtils.isEmpty(historyInfos)) return;
        historyList = historyInfos;
        // Chips are rebuilt from scratch so that chip i always matches historyList entry i.
        flowLayout.removeAllViews();
        for (int i = 0; i < historyInfos.size(); i++) {
            // Inflated with no parent, so the item's root layout params are not applied before
            // addView.
            View view = LayoutInflater.from(SearchShopNewActivity.this).inflate(
                    R.layout.flow_textview_item,
                    null);
            TextView textView = view.findViewById(R.id.tv);
            textView.setTextColor(0xff666666);
            textView.setText(historyInfos.get(i).getContent());
            textView.setBackgroundResource(R.drawable.flow_layout_single_search_shape);
            flowLayout.addView(view);
        }
        llHistory.setVisibility(View.VISIBLE);
        flowLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeHistory(String keyword) {
    }

    @Override
    public void showHotList(List<HotBean> hotBeanList) {
        renderHotWords(hotBeanList);
    }

    public void renderHotWords(List<HotBean> hotBeanList) {
        // Runs before the empty check, so the state layout leaves its loading or error view even
        // when no hot words arrive.
        mStateLayout.showContent();
        if (StringUtils.isEmpty(hotBeanList)) return;
        hotBeans = hotBeanList;
        tvHot.setVisibility(View.VISIBLE);
        flowHotLayout.setVisibility(View.VISIBLE);
        for (int i = 0; i < hotBeanList.size(); i++) {
            View view = LayoutInflater.from(SearchShopNewActivity.this).inflate(
                    R.layout.flow_textview_item,
                    null);
            LinearLayout linearLayout = view.findViewById(R.id.ll_search);
            TextView textView = view.findViewById(R.id.tv);
            ImageView imgFlag = view.findViewById(R.id.iv_flag);
            // An effectStatus of "1" gets the highlighted background, its text color and a visible
            // flag icon; any other value hides the flag and uses the other background and text
            // color.
            if (hotBeanList.get(i).getEffectStatus().equals("1")) {
                imgFlag.setVisibility(View.VISIBLE);
                linearLayout.setBackgroundResource(R.drawable.flow_layout_search_shape);
                textView.setTextColor(Color.parseColor("#FF6404"));
            } else {
                imgFlag.setVisibility(View.GONE);
                textView.setTextColor(Color.parseColor("#9DCF27"));
                linearLayout.setBackgroundResource(R.drawable.flow_layout_single_search_shape_green);
            }
            textView.setText(hotBeanList.get(i).getKw());
            flowHotLayout.addView(view);
        }
    }


    @OnClick({R.id.tv_close, R.id.tv_delete, R.id.iv_back, R.id.fl_cart})
    public void searchEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // Close and back both end in onBackPressed.
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_delete:
                // Clears the chips on screen and the stored history through the helper, then hides
                // the whole history section.
                flowLayout.removeAllViews();
                searchHistoryHelper.clear();
                llHistory.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                break;
            case R.id.fl_cart:
                // Opens MainActivity on its shopping-cart tab, then closes the other activities,
                // keeping only MainActivity.
                MainActivity.openTabAndKillOthers(this, "shoppingcart",
                        true);
                AppManager.getAppManager().killAll(MainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Debounces edits: each change cancels any pending message 1 and, for non-empty text, queues a
     * new one 500 ms later, so only the last edit in a pause stays queued. Clearing the field
     * leaves nothing queued.
     */
    public TextWatcher searchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (handler.hasMessages(1)) {
                handler.removeMessages(1);
            }
            if (!StringUtils.isEmpty(s.toString())) {
                Message message = handler.obtainMessage();
                message.obj = s;
                message.what = 1;
                handler.sendMessageDelayed(message, 500);
            }
        }

    };

    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false passes each message on to Handler's own handleMessage.
            return false;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a login or logout in another screen shows or hides the badge on
        // return.
        if (!App.getApp().isLoggedIn()) {
            tvCartNum.setVisibility(View.GONE);
        } else {
            tvCartNum.setVisibility(View.VISIBLE);
        }
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent messageEvent) {
        // Only events with tag 5001 on the "ShoppingCart" channel refresh the badge text; other
        // events are ignored.
        if (messageEvent.getTag() == 5001) {
            tvCartNum.setText(App.getApp().getUserType() + "");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops any queued debounce messages so none are delivered after destroy.
            handler.removeCallbacksAndMessages(null);
        }
    }

}
