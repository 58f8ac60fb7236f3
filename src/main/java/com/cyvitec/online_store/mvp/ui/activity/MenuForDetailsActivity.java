/*
 * Shows a cookbook detail screen: a header with a banner pager and a video entry, then a list of
 * ingredient groups followed by step pictures, with a food/step tab bar that follows the scroll. A
 * sticky event with tag 2001 supplies discoveryData, and loadCookbook asks the presenter for the
 * cookbook. The presenter answers through showCookbookInfo, which probes the video URL on a
 * background thread and then posts message 98. ActivityHandler handles that message on the main
 * thread by building the header with setupBannerHeader, filling the list with populateAdapter and
 * showing the content. The header must be built first, because populateAdapter uses the
 * pageCountText that the header creates. currentInfo and videoSource pass from the loader thread
 * to the handler.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import app.util.MediaUtils;
import app.util.LoadingDialogManager;
import app.util.SystemUtils;
import app.di.component.MenuForDetailsActivityComponentImpl;
import app.contract.CookbookView;
import app.event.MessageEvent;
import app.commodity.view.CommodityShareDialog;
import lib.shop.app.mvp.ui.widget.PayLogAdapter;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CookbookGroupEntry;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.CookbookPicEntry;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.model.entity.MenuForDetailsSuper;
import com.cyvitec.online_store.mvp.presenter.MenuForDetailsPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.MenuForDetailsAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.MenuForDetailsHeaderAdapter;
import com.cyvitec.online_store.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.OffsetLinearLayoutManager;
import com.cyvitec.online_store.mvp.ui.widget.StateLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MenuForDetailsActivity extends CyvitecBaseActivity<MenuForDetailsPresenter>
    implements CookbookView, View.OnClickListener, PayLogAdapter.PayListener {

  @BindView(R.id.jz_video) public JZVideoPlayerStandard jzVideoPlayerStandard;

  @BindView(R.id.titlebar) public CommonTitleBar titlebar;

  public TextView cartCountText; // 购物车角标
  /**
   * The bottom bar inside the title bar. updateTabBar recolors it together with the title bar.
   */
  public ConstraintLayout tabBar;
  public ImageView shareIcon;

  @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;

  @BindView(R.id.stateLayout) public StateLayout mStateLayout;
  @BindView(R.id.ll_tab) public LinearLayout ll_tab;
  @BindView(R.id.rl_food) public RelativeLayout rl_food;
  @BindView(R.id.tv_food) public TextView tv_food;
  @BindView(R.id.food_line) public View food_line;
  @BindView(R.id.rl_step) public RelativeLayout rl_step;
  @BindView(R.id.tv_step) public TextView tv_step;
  @BindView(R.id.step_line) public View step_line;
  @BindView(R.id.iv_collector) public ImageView iv_collector;

  public MenuForDetailsAdapter adapter;
  /**
   * Counts the ingredient rows only. onClick adds the header count to it to get the adapter
   * position of the first step.
   */
  public int stepPosition; // 步骤选集开始位置
  /**
   * Holds either a formatted duration or the not-found text. It is written on the loader thread
   * and read on the main thread once message 98 arrives.
   */
  public String videoSource;
  public DiscoveryFragmentData discoveryData;
  public PayLogAdapter playbackHelper;
  public ActivityHandler handler;
  /**
   * currentInfo is set by loadVideoSource for the handler to use. cookbookInfo below is set by
   * showCookbookInfo and is what the collect toggle sends.
   */
  public CookbookInfoEntry currentInfo;
  public CookbookInfoEntry cookbookInfo;
  /**
   * Set by setupBannerHeader and replaced each time a header is built. It is null until the first
   * header exists.
   */
  public TextView pageCountText;
  public String cookbookName;
  /**
   * The first banner picture, used as the share image. It stays unset when the banner list is null
   * or empty.
   */
  public String picUrl;

  /**
   * Holds the activity through a WeakReference, so a message still queued does not keep a finished
   * activity alive.
   */
  public static class ActivityHandler extends Handler {
    public WeakReference<MenuForDetailsActivity> activityRef;

    public ActivityHandler(MenuForDetailsActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      MenuForDetailsActivity prefHomePage = activityRef.get();
      // Skips the work if the activity has been collected or is finishing, since its views may
      // already be gone.
      if (prefHomePage != null && !prefHomePage.isFinishing()) {
        // 98 is the only code handled here. loadVideoSource posts it whether or not the video
        // probe succeeds.
        if (msg.what == 98) {
          prefHomePage.setupBannerHeader(prefHomePage.currentInfo, prefHomePage.videoSource);
          prefHomePage.populateAdapter(prefHomePage.currentInfo);
          prefHomePage.mStateLayout.showContent();
        }
      }
    }
  }

  @Override
  public int initView(@Nullable Bundle savedInstanceState) {
    return R.layout.menu_for_details_activity;
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Created here, on the main thread, before any load can start, so its messages are handled on
    // the main looper.
    handler = new ActivityHandler(this);

    // playbackHelper is started here, paused in onPause and resumed in onResume.
    playbackHelper = new PayLogAdapter(this);
    playbackHelper.setListener(this);
    playbackHelper.start();
    final ConstraintLayout cartLayout = (ConstraintLayout) titlebar.findViewById(R.id.cl_top_bar);
    cartCountText = (TextView) titlebar.findViewById(R.id.cart_count);
    shareIcon = (ImageView) titlebar.findViewById(R.id.iv_title_share);
    ImageView iv_top_share = (ImageView) titlebar.findViewById(R.id.iv_top_share);
    // The top share icon is hidden, although its click listener is still set below.
    iv_top_share.setVisibility(View.GONE);
    // Runs after cartCountText is looked up, because it writes to that view.
    updateCartBadge();

    cartLayout.setOnClickListener(this);
    iv_top_share.setOnClickListener(this);
    iv_collector.setOnClickListener(this);
    // Only action 2 is handled, and it acts as back.
    titlebar.setListener((v, action, extra) -> onTitleBarAction(v, action, extra));
    titlebar.getCenterTextView().setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

    // updateTabBar and scrollToSection cast this manager to LinearLayoutManager, so any
    // replacement must remain one.
    mRecyclerView.setLayoutManager(new OffsetLinearLayoutManager(this));
    mRecyclerView.addItemDecoration(new ListSpacesItemDecoration(0, 0, 0, 30));
    adapter = new MenuForDetailsAdapter(this, new ArrayList<MenuForDetailsSuper>());
    mRecyclerView.setAdapter(adapter);

    tabBar = (ConstraintLayout) titlebar.findViewById(R.id.cl_bottom_bar);

    // Registered as sticky, so the 2001 event posted before this activity started is still
    // delivered now.
    EventBus.getDefault().registerSticky(this);

    // Stays hidden until the header's video entry shows it. updateTabBar checks this visibility
    // before making the bars white.
    jzVideoPlayerStandard.setVisibility(View.GONE);
    // 标题栏布局完成后，把tab放到标题栏下方
    titlebar
        .getViewTreeObserver()
        .addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
              @Override
              public void onGlobalLayout() {
                // Removes itself so the margin is set only once, from the first layout pass.
                titlebar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                FrameLayout.LayoutParams linearParams =
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The title bar's height is known only after layout, which is why this runs in a
                // layout listener.
                linearParams.topMargin = titlebar.getHeight();
                ll_tab.setLayoutParams(linearParams);
              }
            });

    rl_food.setOnClickListener(this);
    rl_step.setOnClickListener(this);
  }

  @Override
  public void setupActivityComponent(@NonNull AppComponent appComponent) {
    MenuForDetailsActivityComponentImpl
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
    SystemUtils.showToast(this, message);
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
   * Adds a scroll listener that re-evaluates tab visibility and highlight on every scroll.
   * valueIndex is the number of ingredient groups.
   */
  @RequiresApi(api = Build.VERSION_CODES.M)
  public final void addTabScrollListener(int valueIndex) {
    mRecyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            updateTabBar(true, valueIndex);
          }

          @Override
          public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        });
  }

  /**
   * true gives the step tab stepcolor and its underline; false does the same for the food tab.
   */
  public final void updateTabHighlight(boolean step) {
    if (step) {
      tv_step.setTextColor(SystemUtils.getColorCompat(this, R.color.stepcolor));
      tv_food.setTextColor(SystemUtils.getColorCompat(this, R.color.foodcolor));
      step_line.setVisibility(View.VISIBLE);
      food_line.setVisibility(View.GONE);
    } else {
      tv_food.setTextColor(SystemUtils.getColorCompat(this, R.color.stepcolor));
      tv_step.setTextColor(SystemUtils.getColorCompat(this, R.color.foodcolor));
      food_line.setVisibility(View.VISIBLE);
      step_line.setVisibility(View.GONE);
    }
  }

  /** 更新tab顶部状态栏和动态下划线 */
  public final void updateTabBar(boolean changeColor, int valueIndex) {
    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
    int firstVisible = layoutManager.findFirstVisibleItemPosition();
    int lastVisible = layoutManager.findLastVisibleItemPosition();
    // Position 0 is the first header. While the header is scrolled away by no more than half its
    // height minus 50 px, the tab stays hidden and the bars stay transparent. For example, with a
    // header 800 px high the threshold is 350: a top at -300 hides the tab, and a top at -400
    // shows it.
    if (firstVisible == 0) {
      //获取显示的第一个item的view
      View firstView = layoutManager.findViewByPosition(firstVisible);
      //获取该view的高度
      int height = firstView.getHeight();
      //顶部离开屏幕的高度未超过该view高度一半（再减50）时隐藏tab
      if (-firstView.getTop() <= height / 2 - 50) {
        ll_tab.setVisibility(View.GONE);
        titlebar.setBackgroundColor(Color.TRANSPARENT);
        tabBar.setBackgroundColor(Color.TRANSPARENT);
      } else {
        // 显示选集
        ll_tab.setVisibility(View.VISIBLE);
        // White only while no video is visible, so the bars stay transparent over a playing video.
        if (jzVideoPlayerStandard.getVisibility() != View.VISIBLE) {
          titlebar.setBackgroundColor(Color.WHITE);
          tabBar.setBackgroundColor(Color.WHITE);
        }
      }

    } else {
      ll_tab.setVisibility(View.VISIBLE);
      if (jzVideoPlayerStandard.getVisibility() != View.VISIBLE) {
        titlebar.setBackgroundColor(Color.WHITE);
        tabBar.setBackgroundColor(Color.WHITE);
      }
    }

    // changeColor is false when video playback ends, which leaves the highlight unchanged.
    if (changeColor) {
      // Food is highlighted only when firstVisible is below valueIndex and the end of the list is
      // not in view. Take valueIndex 3 and 10 data rows with one header. firstVisible 1 and
      // lastVisible 5 highlight food. firstVisible 4 highlights step. lastVisible 10, the last
      // row, highlights step even when firstVisible is 1.
      updateTabHighlight(!(firstVisible < valueIndex && (lastVisible != adapter.getData().size() || lastVisible <= valueIndex)));
    }
  }

  public final void scrollToSection(int position) {
    int i = position;
    // -1 is ignored. Otherwise the list jumps to the row, and the offset then places it just below
    // the title bar and the tab.
    if (i != -1) {
      mRecyclerView.scrollToPosition(i);
      ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, titlebar.getHeight() + ll_tab.getHeight()); // 第一个参数为目标项在视口中的位置（索引）
    }
  }

  /** 更新购物车角标 */
  public final void updateCartBadge() {
    // The badge text is App's getUserType value, and zero hides the badge.
    if (App.getApp().getUserType() != 0 && cartCountText != null) {
      cartCountText.setVisibility(View.VISIBLE);
      cartCountText.setText(App.getApp().getUserType() + "");
    } else {
      cartCountText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.cl_top_bar:
        // Opens MainActivity on its "shoppingcart" tab.
        MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
        break;
      case R.id.iv_top_share:
        // 分享
        String queryParam = "/pages/menuDetails/index?id=" + discoveryData.getCookbookId();
        new CommodityShareDialog(this).showShareContent(cookbookName, "", picUrl, queryParam);
        break;
      case R.id.iv_collector:
        // 判断是否登录
        if (App.getApp().checkLoginOrPrompt()) {
          presenter.toggleCollect(cookbookInfo);
        }
        break;
      case R.id.rl_step:
        // Adapter positions include header views, so the header count is added to reach the first
        // step row.
        scrollToSection(stepPosition + adapter.getHeaderLayoutCount());
        break;
      case R.id.rl_food:
        scrollToSection(adapter.getHeaderLayoutCount());
        break;
      default:
        break;
    }
  }

  @Override
  public void onDestroy() {
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  /** 接收菜谱数据并加载详情 */
  @Subscriber(mode = ThreadMode.MAIN, tag = "MenuForDetailsActivity")
  public void onMenuForDetailsMessageEvent(MessageEvent event) {
    switch (event.getTag()) {
      case 2001:
        discoveryData = (DiscoveryFragmentData) event.getBody();
        loadCookbook(false);
        // The sticky event is removed once it has been handled, so a later registration does not
        // receive it again.
        EventBus.getDefault().removeStickyEvent(MessageEvent.class, "MenuForDetailsActivity");
        break;
    }
  }

  @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
  public void onShoppingCartMessageEvent(MessageEvent event) {
    switch (event.getTag()) {
      // 5001 only refreshes the cart badge.
      case 5001:
        // 更新购物车角标
        updateCartBadge();
        break;
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    JZVideoPlayer.H();
    playbackHelper.pause();
  }

  @Override
  public void onResume() {
    super.onResume();

    playbackHelper.resume();

    // The list is redrawn on resume, since its rows may show state that changed while the screen
    // was away.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public void populateAdapter(CookbookInfoEntry cookbookInfo) {
    // Builds one flat list: groups typed 1001, then long pictures typed 1002, with the step title
    // shown on the first picture only. For example, 3 groups and 4 pictures give groups at data
    // rows 0 to 2 and steps at rows 3 to 6, so stepPosition is 3, and rl_step scrolls to 4 when
    // there is one header.
    List<MenuForDetailsSuper> categories = new ArrayList<>();

    if (cookbookInfo.getGroupList() != null && cookbookInfo.getGroupList().size() > 0) {
      pageCountText.setVisibility(View.VISIBLE);
      addTabScrollListener(cookbookInfo.getGroupList().size());
      for (int i = 0; i < cookbookInfo.getGroupList().size(); i++) {
        CookbookGroupEntry page = cookbookInfo.getGroupList().get(i);
        page.setType(1001);
        categories.add(page);
      }
    } else {
      // INVISIBLE keeps the counter's space in the layout, unlike GONE.
      pageCountText.setVisibility(View.INVISIBLE);
      // With no groups, valueIndex is 0.
      addTabScrollListener(cookbookInfo.getGroupList() == null ? 0 : cookbookInfo.getGroupList().size());
    }
    // 记一下步骤开始的位置
    stepPosition = categories.size();

    if (cookbookInfo.getLongPicList() != null) {
      for (int i = 0; i < cookbookInfo.getLongPicList().size(); i++) {
        CookbookPicEntry tmpCookbookInfo = cookbookInfo.getLongPicList().get(i);
        // 启用第一个步骤标题
        if (i == 0) tmpCookbookInfo.setSetpTitleEnable(true);
        tmpCookbookInfo.setType(1002);
        categories.add(tmpCookbookInfo);
      }
    }
    // The collect icon is updated before the new rows are set.
    showCookbookUpdate(cookbookInfo);
    adapter.setNewData(categories);
  }

  @Override
  public void showCookbookCount(int count) {
    // 0 shows the empty state. 1 adds a clickable empty view whose refresh area calls loadCookbook
    // again. Any other count does nothing.
    if (count == 0) {
      mStateLayout.showEmpty();
    } else if (count == 1) {
      View stateView =
          this
              .getLayoutInflater()
              .inflate(R.layout.state_view_click_empty, (ViewGroup) mRecyclerView.getParent(), false);
      LinearLayout ll_refresh = stateView.findViewById(R.id.ll_refresh);
      ll_refresh.setOnClickListener(v -> onRetryClick(v));
      mStateLayout.addView(stateView);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  @Override
  public void showCookbookInfo(CookbookInfoEntry cookbookInfo) {
    // A null result goes to the same empty state as a count of 0.
    if (cookbookInfo != null) {
      this.cookbookInfo = cookbookInfo;
      // 加载媒体文件时间长度
      loadVideoSource(cookbookInfo);
    } else {
      showCookbookCount(0);
    }
  }

  @Override
  public void showCookbookUpdate(CookbookInfoEntry cookbookInfo) {
    if (cookbookInfo != null) {
      iv_collector.setVisibility(View.VISIBLE);
      int resId;
      // isCollect 1 shows the filled icon, and any other value shows the outline.
      if (cookbookInfo.getIsCollect() == 1) {
        resId = R.drawable.discovery_collect_icon_full;
      } else {
        resId = R.drawable.discovery_collect_icon;
      }
      iv_collector.setImageDrawable(ArmsUtils.getDrawablebyResource(this, resId));
    }
  }

  @Override
  public void setVideoSound(int sound) {
    jzVideoPlayerStandard.setSoundBtn(sound);
  }

  @RequiresApi(api = Build.VERSION_CODES.M)
  public void loadVideoSource(CookbookInfoEntry entry) {
    // Stored before the thread starts, so the handler reads this entry when message 98 arrives.
    currentInfo = entry;
    // The network check runs on a new thread, since Android does not allow network access on the
    // main thread.
    new Thread(
        new Runnable() {
          @RequiresApi(api = Build.VERSION_CODES.M)
          @Override
          public void run() {
            try {
              // A path that cannot be parsed or reached throws, and the catch branch below handles
              // it.
              HttpURLConnection connection = (HttpURLConnection) new URL(entry.getVideoFilePath()).openConnection();
              // Both timeouts are 5000 ms, which bounds how long the page waits before showing.
              connection.setReadTimeout(5000);
              connection.setConnectTimeout(5000);
              connection.setRequestProperty("Charset", "UTF-8");
              connection.setRequestMethod("GET");
              int errorCode = connection.getResponseCode();
              // Only HTTP 200 leads to a duration. Any other status stores the not-found text.
              if (errorCode == 200) {
                videoSource =
                    MediaUtils.formatDuration(MediaUtils.getMediaDuration(entry.getVideoFilePath()));
              } else {
                videoSource = "找不到视频资源";
              }
              // The message is built here and handled by ActivityHandler on the main thread.
              Message message = handler.obtainMessage();
              message.what = 98;
              handler.sendMessage(message);
            } catch (Exception e) {
              e.printStackTrace();
              // No video (or no answer): the page is shown all the same.
              videoSource = "找不到视频资源";
              handler.sendEmptyMessage(98);
            }
          }
        }).start();
  }

  public final void setupBannerHeader(CookbookInfoEntry discoveryPicData, String videoSource) {
    // Inflated against the list's parent for layout params, but not attached to it; addHeaderView
    // attaches it below.
    View view =
        this
            .getLayoutInflater()
            .inflate(R.layout.menu_for_details_header_layout, (ViewGroup) mRecyclerView.getParent(), false);
    TextView tv_name = view.findViewById(R.id.tv_name);
    RelativeLayout rl_video = view.findViewById(R.id.rl_video);
    TextView tv_category = view.findViewById(R.id.tv_category);
    TextView tv_count = view.findViewById(R.id.tv_count);
    ViewPager mViewPager = view.findViewById(R.id.viewpager);
    pageCountText = (TextView) view.findViewById(R.id.discovery_fragment_menu_details_skip);
    pageCountText.setVisibility(View.VISIBLE);
    // A null banner list hides the counter and gives the pager adapter no picture data.
    if (discoveryPicData.getBannerList() == null) {
      tv_count.setVisibility(View.GONE);
      mViewPager.setAdapter(
          new MenuForDetailsHeaderAdapter(
              this, null, jzVideoPlayerStandard,discoveryPicData.getVideoFilePath(), videoSource));
    } else {
      // More than one banner shows the counter as "1/N". Exactly one banner sets picUrl and hides
      // the counter. An empty list also hides the counter and leaves picUrl unchanged.
      if (discoveryPicData.getBannerList().size() > 1) {
        tv_count.setText("1" + "/" + discoveryPicData.getBannerList().size());
        picUrl = discoveryPicData.getBannerList().get(0).getPicUrl();
      } else {
        if (discoveryPicData.getBannerList().size() > 0) {
          picUrl = discoveryPicData.getBannerList().get(0).getPicUrl();
        }
        tv_count.setVisibility(View.GONE);
      }
      mViewPager.setAdapter(
          new MenuForDetailsHeaderAdapter(
              this, discoveryPicData, jzVideoPlayerStandard,discoveryPicData.getVideoFilePath(), videoSource));
    }
    cookbookName = discoveryPicData.getCookbookName();
    mViewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrollStateChanged(int state) {}

          @Override
          public void onPageScrolled(
              int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            // The position is zero-based, so page 2 of 5 shows "3/5".
            tv_count.setText(position + 1 + "/" + discoveryPicData.getBannerList().size());
          }
        });
    tv_name.setText(discoveryPicData.getCookbookName());
    tv_category.setText(discoveryPicData.getCategoryName());
    // Opens the collector screen with discoveryData.
    rl_video.setOnClickListener(v -> openCollector(v));
    // Each call adds a new header view.
    adapter.addHeaderView(view);
    // When the video reports it has finished, the player is hidden and the tab bar is
    // re-evaluated.
    jzVideoPlayerStandard.setCallback(result -> onVideoPlayFinished(result));
  }

  @Override
  public void showCookbookEmpty() {
    if (mStateLayout != null) {
      mStateLayout.showEmptyImage(R.drawable.no_collect_icon);
    }
  }

  private void onVideoPlayFinished(Object ret) {
    jzVideoPlayerStandard.setVisibility(View.GONE);
    // changeColor false means only visibility and background change here, so the 0 passed as
    // valueIndex is not used.
    updateTabBar(false, 0);
  }

  private void onTitleBarAction(View v, int action, String extra) {
    if (action == 2) {
      onBackPressed();
    }
  }

  private void onRetryClick(View v) {
    loadCookbook(false);
  }

  public void loadCookbook(boolean loadImage) {
    // Does nothing until a 2001 event has supplied discoveryData.
    if (discoveryData != null) {
      presenter.loadCookbookInfo(discoveryData.getCookbookId(), loadImage,true);
    }
  }

  private void openCollector(View v) {
    // Posted sticky before the start, so the event is still there when the started activity
    // registers.
    EventBus.getDefault()
        .postSticky(
            new MessageEvent(
                4003, discoveryData), "DiscoveryCollectorActivity");
    ArmsUtils.startActivity(DiscoveryCollectorActivity.class);
  }
}
