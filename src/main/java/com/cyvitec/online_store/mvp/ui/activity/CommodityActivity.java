/*
 * Shows one commodity's detail page: a header of banner, price or flash-sale countdown, tags,
 * coupon, cookbooks, specs and long images, followed by a two-column grid of related commodities
 * that pages in as the user scrolls. The commodity id arrives in the intent; the presenter answers
 * loadCommodity with showCommodity, which resets paging, requests page 1 of related items and
 * fills the header. Price drawing runs through updatePriceView, either directly or on each
 * flash-sale status change from the countdown, and each call schedules measureHeights so the four
 * title tabs can map header section offsets to scroll positions. Scroll callbacks then pick the
 * highlighted tab and finish tab jumps that had to scroll to the top first.
 */
package com.cyvitec.online_store.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import core.kit.common.util.PriceFormatter;
import app.util.DensityUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import app.util.LoadingDialogManager;
import app.util.ActionCallback;
import app.util.SystemUtils;
import app.util.RxTimer;
import app.util.CartHelper;
import app.util.StatusBarUtils;
import app.util.TagImageHelper;
import app.util.TextViewUtils;
import app.di.component.DaggerCommodityComponent;
import app.contract.CommodityView;
import app.event.MessageEvent;
import app.commodity.view.DebouncedItemClickListener;
import app.commodity.view.CommodityShareDialog;
import lib.shop.base.mvp.ui.widget.VideoPlaybackHelper;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lonn.core.view.IndicatorViewPager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.CommodityTag;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;
import com.cyvitec.online_store.mvp.model.entity.FlashSale;
import com.cyvitec.online_store.mvp.model.entity.PageInfoObj;
import com.cyvitec.online_store.mvp.presenter.CommodityPresenter;
import com.cyvitec.online_store.mvp.ui.adapter.BannerAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.CommodityAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.CookBookAdapter;
import com.cyvitec.online_store.mvp.ui.adapter.ImageAdapter;
import com.cyvitec.online_store.mvp.ui.widget.GridSpacingItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.ListSpacesItemDecoration;
import com.cyvitec.online_store.mvp.ui.widget.TagTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * The activity is its own presenter view and also receives banner page changes from the video
 * playback helper created in initData.
 */
public class CommodityActivity extends CyvitecBaseActivity<CommodityPresenter> implements CommodityView, VideoPlaybackHelper.OnBannerPageChangeListener {

    @Override
    public void onCommodityRefresh() {

    }

    /**
     * One handler serves the title bar, the add-to-cart button and the four tab containers; the
     * tab cases share a single branch that passes the clicked id on to selectTab.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.bt_addShoppingCart, R.id.iv_shoppingCart,
            R.id.rl_tab_commodity, R.id.rl_tab_cookbook, R.id.rl_tab_details, R.id.rl_tab_recommend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                killMyself();
                break;
            case R.id.iv_share:
                new CommodityShareDialog(this).showCommodity(currentCommodity);
                break;
            case R.id.bt_addShoppingCart:
                // A null adapter tells addToCart that the add comes from the detail page rather
                // than from a grid item, so its callbacks update the bottom button instead of a
                // list row.
                addToCart(null, 0, currentCommodity, bannerPager, ivShoppingCart, tv_redPoint, null);
                break;
            case R.id.iv_shoppingCart:
                // The cart tab opens only when requireLogin returns true for this activity.
                if (App.getApp().requireLogin(this)) {
                    MainActivity.openTabAndKillOthers(this, "shoppingcart", true);
                }
                break;
            case R.id.rl_tab_commodity:
            case R.id.rl_tab_cookbook:
            case R.id.rl_tab_details:
            case R.id.rl_tab_recommend:
                // Passing true makes selectTab scroll the list to the section as well as
                // highlighting the tab.
                selectTab(view.getId(), true);
                break;
        }
    }

    @BindView(R.id.tv_redPoint)
    public TextView tv_redPoint;
    @BindView(R.id.iv_shoppingCart)
    public ImageView ivShoppingCart;

    @BindView(R.id.cl_title)
    public ConstraintLayout cl_title;
    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.bt_addShoppingCart)
    public Button bt_addShoppingCart;
    @BindView(R.id.iv_back)
    public ImageView iv_back;
    @BindView(R.id.iv_share)
    public ImageView iv_share;
    @BindView(R.id.iv_cover)
    public ImageView iv_cover;
    /**
     * Latch set by the first showContent call; once true, showCover no longer hides the list.
     */
    public boolean isContentShown;
    // 商品顶部轮播
    public View headerView;
    public IndicatorViewPager bannerPager;
    public TextView tvBannerIndicator;
    public RelativeLayout rlFlashSale;
    public TextView tvFlashHint;
    public TextView tvHour;
    public TextView tvMinute;
    public TextView tvSecond;
    public LinearLayout llTags;
    public TagTextView tagTextView;
    public TextView tvSubName;
    public TextView tvPrice;
    public TextView tvOriginalPrice;
    public LinearLayout llPromotion;
    public TextView tvFlashTag;
    public TextView tvSpecialPriceTips;
    public TextView tvSpecialPriceHint;
    public TextView tvPromotionTips;
    public TextView tvPromotionTipsThird;
    public LinearLayout layoutCoupon;
    public LinearLayout layoutCookbook;
    public RecyclerView rvCookbook;
    public LinearLayout layoutLoadMore;
    /**
     * Assigned in loadCommodityInfo; saveVolume and restoreVolume do nothing while it is still
     * null.
     */
    public AudioManager audioManager;
    /**
     * Music stream volume read in onResume and written back in onPause.
     */
    public int savedVolume;

    // 运行时变量
    public RelativeLayout bannerContainer;
    /**
     * Created in initData; onResume registers it and onPause unregisters it.
     */
    public VideoPlaybackHelper playerHelper;
    public View viewLoading;
    // Tab区
    @BindView(R.id.rl_title_color)
    public RelativeLayout rl_title_color;
    @BindView(R.id.tv_tab_commodity)
    public TextView tv_tab_commodity;
    @BindView(R.id.v_tab_commodity)
    public View v_tab_commodity;
    @BindView(R.id.tv_tab_cookbook)
    public TextView tv_tab_cookbook;
    @BindView(R.id.v_tab_cookbook)
    public View v_tab_cookbook;
    @BindView(R.id.tv_tab_details)
    public TextView tv_tab_details;
    @BindView(R.id.v_tab_details)
    public View v_tab_details;
    @BindView(R.id.tv_tab_recommend)
    public TextView tv_tab_recommend;
    @BindView(R.id.v_tab_recommend)
    public View v_tab_recommend;
    public RelativeLayout rlSectionTop;
    public RelativeLayout rlWeight;
    public RelativeLayout rlStorage;
    public RelativeLayout rlQuality;
    public TextView tvWeight;
    public TextView tvStorage;
    public TextView tvQualityDays;
    public RecyclerView rvLongPic;
    /**
     * Pixel heights filled by measureHeights; a section that is GONE counts as 0, and several of
     * them include their top margin.
     */
    public int titleHeight;
    public int bannerHeight;
    public int priceBarHeight;
    public int tagsHeight;
    public int couponHeight;
    public int cookbookHeight;
    public int recommendHeight;
    public int weightHeight;
    public int storageHeight;
    public int qualityHeight;
    public int longPicHeight;
    /**
     * Distances from the header top to the cookbook, details and recommend sections; both the tab
     * highlighting and the tab jumps compare scroll distance against these values.
     */
    public int cookbookOffset;
    public int detailsOffset;
    public int recommendOffset;
    /**
     * Set by updatePriceView: 1 while a flash sale runs, 2 when it starts within a day, 3
     * otherwise; measureHeights adds the flash-sale bar height only for 1 and 2, and leaves the
     * offsets unchanged while it is still 0.
     */
    public int flashSaleStatusType;
    /**
     * Started at the end of each updatePriceView call and disposed by its own tick handler after
     * the header has been measured.
     */
    public RxTimer timerHelper = new RxTimer();
    /**
     * Last status passed to updateFlashSaleCountdown; the initial -1 matches no status, so the
     * first tick always redraws the price.
     */
    public int flashStatus = -1;
    /**
     * Only one countdown exists at a time: a new one cancels the previous one, and onDestroy
     * cancels and clears it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component with this activity as the view and injects the presenter
        // used throughout the class.
        DaggerCommodityComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_commodity;
    }

    public static void startCommodityDetail(String commodityId, boolean needKillMyself) {
        Intent intent = new Intent(AppManager.getAppManager().getTopActivity(), CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        ArmsUtils.startActivity(intent);
        if (needKillMyself) {
            // After startActivity this finishes whatever getTopActivity returns at that moment.
            // startCommodityFromActivity finishes the caller it was given.
            AppManager.getAppManager().getTopActivity().finish();
        }
    }

    /**
     * Opens the detail page for the given id from a known caller and finishes that caller only
     * when asked; grid item clicks pass false, so detail pages stack.
     */
    public static void startCommodityFromActivity(Activity activity, String commodityId, boolean needKillMyself) {
        Intent intent = new Intent(activity, CommodityActivity.class);
        intent.putExtra("commodityId", commodityId);
        ArmsUtils.startActivity(intent);
        if (needKillMyself) {
            activity.finish();
        }
    }

    /**
     * Order matters: the header must exist before initRecyclerView attaches it to the adapter, the
     * adapter must exist before initListeners sets its listeners, and loadCommodityInfo sends the
     * first presenter request.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        commodityId = getIntent().getStringExtra("commodityId");
        playerHelper = new VideoPlaybackHelper(this);
        playerHelper.setListener(this);
        initHeaderView();
        initRecyclerView();
        initListeners();
        loadCommodityInfo();
        initRefreshLayout();
    }

    /**
     * Wires the list scroll listener used for tab tracking, grid item and child clicks, and banner
     * page selection.
     */
    public final void initListeners() {
        mRecyclerView.addOnScrollListener(scrollListener);
        commodityAdapter.setOnItemClickListener(categoryItemClickListener);
        commodityAdapter.setOnItemChildClickListener(itemChildClickListener);
        // Each page the banner pager selects goes to showBannerItem to update the indicator text
        // and current video URL.
        bannerPager.setOnPageSelectListener(new IndicatorViewPager.OnPageSelectListener() {
            @Override
            public void onPageSelect(int position) {
                showBannerItem(position);
            }
        });
    }

    /**
     * Adds a commodity only when it is non-null and has stock; otherwise it shows an out-of-stock
     * toast. rootView and cartView feed the add animation, and adapter and position locate the
     * grid row to refresh afterwards.
     */
    public final void addToCart(BaseQuickAdapter adapter, int position, final Commodity commodity,
                           View rootView, View cartView, final TextView tv_redPoint, TextView tvAddShoppingCart) {
        if (commodity != null && commodity.isHasStock()) {
            CartHelper.addToCartAnimated(CommodityActivity.this, commodity, this, rootView, cartView, false, tv_redPoint, tvAddShoppingCart, new ActionCallback() {
                @Override
                public void onConfirm() {
                    // Adapter positions include the header, so data position 3 in a list with one
                    // header is refreshed at adapter position 4.
                    if (adapter != null) {
                        // 这里是商品列表
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    } else {
                        // 这里是详情页，更新按钮状态
                        updateAddCartButton(commodity);
                    }
                }

                @Override
                public void onCancel() {
                    // This compares against the commodity this screen shows.
                    if (currentCommodity.getCommodityId().equals(commodity.getCommodityId())) {
                        bt_addShoppingCart.setEnabled(false);
                    }
                    // Only the grid case marks the item out of stock and redraws its row; the
                    // detail case stops at disabling the button above.
                    if (adapter != null) {
                        // 这里是商品列表
                        commodity.setHasStock(false);
                        adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount());
                    }
                }
            });
        } else {
            SystemUtils.showToast(App.getApp(), "没有库存了哦");
        }
    }

    /**
     * Shared by the related-items grid and the cookbook list built in showCommodity; the adapter
     * identity decides which kind of item was clicked.
     */
    public DebouncedItemClickListener categoryItemClickListener = new DebouncedItemClickListener() {
        @Override
        public void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position) {
            // A grid click opens another detail page on top of this one, using the clicked item's
            // commodity id.
            if (adapter == commodityAdapter) {
                CategoryCommodity categoryCommodity = commodityAdapter.getItem(position);
                if (categoryCommodity == null) {
                    return;
                }
                CommodityActivity.startCommodityFromActivity(CommodityActivity.this, categoryCommodity.getCommodityId(), false);
            } else {
                // For a cookbook click the detail screen is launched first and the item data is
                // then posted sticky under the MenuForDetailsActivity tag with code 2001, so the
                // data remains available to the new screen after it subscribes.
                launchActivity(new Intent(CommodityActivity.this, MenuForDetailsActivity.class));

                DiscoveryFragmentData discoveryFragmentData = (DiscoveryFragmentData) adapter.getData().get(position);
                /** 食谱数据 */
                EventBus.getDefault().postSticky(new MessageEvent(2001, discoveryFragmentData), "MenuForDetailsActivity");
            }
        }
    };

    /**
     * Child clicks in a grid item add that item to the cart; the category item is converted to a
     * Commodity first because addToCart works on Commodity.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            CategoryCommodity categoryCommodity = (CategoryCommodity) adapter.getItem(position);
            if (categoryCommodity == null) {
                return;
            }
            Commodity commodity = CartHelper.convertCategoryCommodity(categoryCommodity);
            // The animation source image and the quantity text are looked up among the clicked
            // view's siblings, so they must share its direct parent in the item layout.
            View rootView = ((ViewGroup) view.getParent()).findViewById(R.id.iv_commodity_image);
            TextView tvAddShoppingCart = ((ViewGroup) view.getParent()).findViewById(R.id.tv_quantity);
            addToCart(adapter, position, commodity, rootView, ivShoppingCart, tv_redPoint, tvAddShoppingCart);
        }
    };

    /**
     * Data shown in the grid; a first page replaces it with the response list itself, and
     * load-more pages are appended to it.
     */
    public List<CategoryCommodity> categoryList = new ArrayList<>();
    public List<String> imageUrls = new ArrayList<String>();
    public String currentVideoUrl;
    public BannerAdapter bannerAdapter;
    /**
     * Next page number to request; showCommodity resets it to 1 and each non-empty page advances
     * it by one.
     */
    public int pageNum;
    /**
     * True means the next response is a load-more page to append; false means it is a first page
     * that replaces the list.
     */
    public boolean refreshing;
    /**
     * Controls the visibility of the load-more footer; it becomes true once a page arrives with
     * fewer than 50 items.
     */
    public boolean hasNoMore;

    /**
     * Prepares the status bar and badge, requests the commodity, and obtains the audio service
     * used by the volume save and restore.
     */
    public final void loadCommodityInfo() {
        setStatusBarColor();
        TextViewUtils.setBadgeCount(tv_redPoint, App.getApp().getUserType());
        presenter.loadCommodity(commodityId);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Stops the measurement timer and the flash-sale countdown so neither keeps running after the
     * page is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerHelper != null) {
            timerHelper.dispose();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        playerHelper.register();
        // Saves the current music volume each time the page resumes so onPause can put it back.
        saveVolume();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.H();
        playerHelper.unregister();
        // Writes back the volume saved in onResume, which undoes changes made while the page was
        // showing.
        restoreVolume();
    }

    /**
     * Only events with code 5001 are handled; their body is cast to Integer and shown as the cart
     * badge count.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "ShoppingCart")
    public void onShoppingCartMessageEvent(MessageEvent event) {
        if (event.getTag() == 5001) {
            TextViewUtils.setBadgeCount(tv_redPoint, (Integer) event.getBody());
        }
    }

    public Commodity currentCommodity;
    public String commodityId;

    /**
     * Runs on first load and again after each pull-to-refresh; a null commodity leaves the page
     * unchanged.
     */
    @Override
    public void showCommodity(Commodity commodity) {
        if (commodity == null) return;
        currentCommodity = commodity;
        refreshing = false;
        // Paging restarts at page 1 with refreshing false, so the first response replaces the grid
        // list instead of appending to it.
        pageNum = 1;
        presenter.loadCategoryCommodities(commodity.getCommodityId(), pageNum);
        // header
        setBannerImages(getImageUrls(currentCommodity));
        // Title text is name and spec joined by one space, drawn together with the tags chosen by
        // getTags.
        String name = currentCommodity.getCommodityName() + " " + currentCommodity.getCommoditySpec();
        tagTextView.setTags(name, getTags());
        tvSubName.setText(currentCommodity.getCommoditySubName());
        tvWeight.setText(currentCommodity.getCommodityWeight());
        tvStorage.setText(currentCommodity.getStorageCondition());
        tvQualityDays.setText(currentCommodity.getQualityDays() + "天");
        // Each spec row hides when its value is empty, so measureHeights later counts it as 0.
        if (TextUtils.isEmpty(currentCommodity.getCommodityWeight())) {
            rlWeight.setVisibility(View.GONE);
        } else {
            rlWeight.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(currentCommodity.getStorageCondition())) {
            rlStorage.setVisibility(View.GONE);
        } else {
            rlStorage.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(currentCommodity.getQualityDays())) {
            rlQuality.setVisibility(View.GONE);
        } else {
            rlQuality.setVisibility(View.VISIBLE);
        }
        updatePriceOrFlashSale(currentCommodity);

        // 优惠券
        if (currentCommodity.getEnableCoupon() == 0) {
            // The coupon area is shown only when getEnableCoupon returns 0; any other value hides
            // it.
            layoutCoupon.setVisibility(View.VISIBLE);
        } else {
            layoutCoupon.setVisibility(View.GONE);
        }

        // 推荐菜谱
        if (currentCommodity.getRecommendCookbookList() == null || currentCommodity.getRecommendCookbookList().size() == 0) {
            // The cookbook section is hidden for a null or empty list; otherwise a horizontal list
            // with a new adapter is built on each call.
            layoutCookbook.setVisibility(View.GONE);
        } else {
            layoutCookbook.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvCookbook.setLayoutManager(manager);
            // The decoration is added only once, since showCommodity can run again on the same
            // list after a refresh.
            if (rvCookbook.getItemDecorationCount() == 0) {
                rvCookbook.addItemDecoration(new ListSpacesItemDecoration(20, 20, 0, 0));
            }
            BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> adapter = new CookBookAdapter(this, currentCommodity.getRecommendCookbookList());
            rvCookbook.setAdapter(adapter);
            adapter.setOnItemClickListener(categoryItemClickListener);
        }

        // 长图
        if (currentCommodity.getLongPicList() != null) {
            // The long-image adapter is replaced only when the list is non-null; a null list
            // leaves any earlier adapter in place.
            imageAdapter = new ImageAdapter(this, currentCommodity.getLongPicList());
            rvLongPic.setLayoutManager(new LinearLayoutManager(this));
            rvLongPic.setAdapter(imageAdapter);
        }
    }

    public ImageAdapter imageAdapter;

    /**
     * Chooses between the countdown, which redraws the price on each status change, and a direct
     * price redraw; the countdown is used only when the flag equals 1 and promotion info is
     * present.
     */
    public final void updatePriceOrFlashSale(Commodity commodity) {
        if (commodity == null) return;
        FlashSale limitPromotionInfo = commodity.getLimitPromotionInfo();
        if (commodity.getIsLimitPromotion() == 1 && limitPromotionInfo != null) {
            startFlashSaleCountdown(limitPromotionInfo.getBeginTime(), limitPromotionInfo.getEndTime(), limitPromotionInfo.getCurrentTime());
        } else {
            updatePriceView(commodity);
        }
    }

    /**
     * 设置秒杀倒计时
     *
     * @param begin
     * @param end
     * @param now
     */
    public final void startFlashSaleCountdown(long begin, long end, long now) {
        // Any non-positive time returns at once, before a previous countdown is cancelled or a new
        // one created.
        if (begin <= 0 || end <= 0 || now <= 0) return;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The countdown covers the remaining time until the sale ends and ticks once per second.
        countDownTimer = new CountDownTimer(end - now, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With a sale window end - begin of 3,600,000 ms: 2,600,000 ms remaining is inside
                // the window (status 2, running); 7,200,000 ms leaves 3,600,000 ms before the
                // start, within a day (status 4); more than 86,400,000 ms before the start gives
                // status 3.
                if (millisUntilFinished <= (end - begin)) {
                    /*开始*/
                    updateFlashSaleCountdown(2, millisUntilFinished);
                } else if (millisUntilFinished - (end - begin) > 24 * 3600 * 1000) {
                    /*未开始*/
                    updateFlashSaleCountdown(3, millisUntilFinished - (end - begin));
                } else if (millisUntilFinished - (end - begin) <= 24 * 3600 * 1000) {
                    /*一天内开始*/
                    updateFlashSaleCountdown(4, millisUntilFinished - (end - begin));
                }
            }

            @Override
            public void onFinish() {
                /*结束*/
                updateFlashSaleCountdown(1, 0);
            }
        }.start();
    }

    /**
     * 更新秒杀活动状态
     *
     * @param flashSaleStatus 秒杀活动的状态（1已结束 2进行中 3距开始超过一天 4距开始一天内）
     * @param leftTime        剩余毫秒数
     */
    public final void updateFlashSaleCountdown(int flashSaleStatus, long leftTime) {
        // Hours are not capped at 24. For example 3,725,000 ms gives hour 1, minute 125,000 /
        // 60,000 = 2 and second 5,000 / 1,000 = 5, shown as 01, 02 and 05.
        long hour = (leftTime) / (1000 * 60 * 60);
        long minute = (leftTime - hour * 3600 * 1000) / (1000 * 60);
        long second = (leftTime - hour * 3600 * 1000 - 60 * minute * 1000) / 1000;
        String hourStr = (hour < 10 ? "0" + hour + "" : "" + hour + "");
        String minuteStr = (minute < 10 ? "0" + minute + "" : "" + minute + "");
        String secondStr = (second < 10 ? "0" + second : "" + second);

        // Only statuses 2 and 4 write the digits; status 1 cancels the countdown, and status 3
        // leaves the digits unchanged.
        switch (flashSaleStatus) {
            case 1:
                //结束
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                break;
            case 2:
                //开始
                tvHour.setText(hourStr);
                tvMinute.setText(minuteStr);
                tvSecond.setText(secondStr);
                break;
            case 4:
                //一天内开始
                tvHour.setText(hourStr);
                tvMinute.setText(minuteStr);
                tvSecond.setText(secondStr);
                break;
        }
        // The price area is redrawn only when the status changes, not on each tick; the status is
        // stored on the commodity first because updatePriceView reads it from there.
        if (flashStatus != flashSaleStatus) {
            if (currentCommodity != null) {
                currentCommodity.setFlashSaleStatus(flashSaleStatus);
                updatePriceView(currentCommodity);
            }
        }
        flashStatus = flashSaleStatus;
    }

    /**
     * 更新价格组件
     * (秒杀价格 原价 特惠 促销UI)
     */
    public final void updatePriceView(Commodity commodity) {
        // The two promotion tip lines show only when their text is non-empty; the llPromotion
        // check further down depends on their final visibility.
        if (TextUtils.isEmpty(commodity.getPromotionTips())) {
            tvPromotionTips.setVisibility(View.GONE);
        } else {
            tvPromotionTips.setVisibility(View.VISIBLE);
            tvPromotionTips.setText(commodity.getPromotionTips());
        }
        if (TextUtils.isEmpty(commodity.getPromotionTipsThird())) {
            tvPromotionTipsThird.setVisibility(View.GONE);
        } else {
            tvPromotionTipsThird.setVisibility(View.VISIBLE);
            tvPromotionTipsThird.setText(commodity.getPromotionTipsThird());
        }
        // Within this class, statuses 2 and 4 are written only by updateFlashSaleCountdown, and
        // that countdown starts only when the limit promotion info is non-null, which is what the
        // getLimitPromotionInfo calls below read.
        if (commodity.getFlashSaleStatus() == 2) {
            flashSaleStatusType = 1;
            // 秒杀进行中
            rlFlashSale.setVisibility(View.VISIBLE);
            rlFlashSale.setBackgroundResource(R.drawable.ic_commodity_top_flash_today);
            tvFlashHint.setText("距离结束还剩");
            tvFlashHint.setTextColor(SystemUtils.getColorCompat(this, R.color.text_red));
            tvHour.setBackgroundResource(R.drawable.shape_commodity_time_red);
            tvMinute.setBackgroundResource(R.drawable.shape_commodity_time_red);
            tvSecond.setBackgroundResource(R.drawable.shape_commodity_time_red);
            // 秒杀价格
            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {
                // 不能设置原价小于售价
                tvOriginalPrice.setVisibility(View.GONE);
                // The flash price is shown only when it is strictly below the normal price: with
                // price 10 and flash price 8, the page shows 8 with 10 struck through; with flash
                // price 12, it shows 10 alone and no tag.
                TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                tvSpecialPriceTips.setVisibility(View.GONE);
                tvSpecialPriceHint.setVisibility(View.GONE);
                tvFlashTag.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setStrikeThroughText(tvOriginalPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                tvSpecialPriceTips.setVisibility(View.GONE);
                tvSpecialPriceHint.setVisibility(View.GONE);
                tvFlashTag.setVisibility(View.VISIBLE);
                tvFlashTag.setText("限时");
            }
            updateAddCartButton(commodity);
        } else if (commodity.getFlashSaleStatus() == 4) {
            // Status 4 draws the upcoming sale in blue with a countdown to the start; the same
            // price rule as the running case applies.
            flashSaleStatusType = 2;
            // 秒杀未开始
            rlFlashSale.setVisibility(View.VISIBLE);
            rlFlashSale.setBackgroundResource(R.drawable.ic_commodity_top_flash_tomorrow);
            tvFlashHint.setText("距离开始还剩");
            tvFlashHint.setTextColor(SystemUtils.getColorCompat(this, R.color.colorBlue));
            tvHour.setBackgroundResource(R.drawable.shape_commodity_time_blue);
            tvMinute.setBackgroundResource(R.drawable.shape_commodity_time_blue);
            tvSecond.setBackgroundResource(R.drawable.shape_commodity_time_blue);
            // 秒杀价格
            if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {
                // 不能设置原价小于售价
                tvOriginalPrice.setVisibility(View.GONE);
                TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                tvSpecialPriceTips.setVisibility(View.GONE);
                tvSpecialPriceHint.setVisibility(View.GONE);
                tvFlashTag.setVisibility(View.GONE);
            } else {
                tvOriginalPrice.setVisibility(View.VISIBLE);
                TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                TextViewUtils.setStrikeThroughText(tvOriginalPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                tvSpecialPriceTips.setVisibility(View.GONE);
                tvSpecialPriceHint.setVisibility(View.GONE);
                tvFlashTag.setVisibility(View.VISIBLE);
                tvFlashTag.setText("限时");
            }
            // The upcoming case sets its own button text instead of calling updateAddCartButton;
            // the listing and stock checks below can still override it.
            bt_addShoppingCart.setText("原价买");
        } else {
            // Type 3 covers every other status, including status 3 and commodities with no flash
            // sale, and hides the countdown bar.
            flashSaleStatusType = 3;
            // 无秒杀
            rlFlashSale.setVisibility(View.GONE);

            // getIsPromotion selects 0 for plain price, 1 for special price with a tag, and 2 for
            // special price with optional tip text; any other value leaves the price views as they
            // were.
            if (commodity.getIsPromotion() == 0) {
                //非促销商品显示数据
                TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                tvOriginalPrice.setVisibility(View.GONE);
                tvFlashTag.setVisibility(View.GONE);
                tvSpecialPriceTips.setVisibility(View.GONE);
                tvSpecialPriceHint.setVisibility(View.GONE);

                // A plain price of exactly 0 hides the price text.
                if (commodity.getPrice() == 0d) {
                    tvPrice.setVisibility(View.GONE);
                }
            } else if (commodity.getIsPromotion() == 1) {
                // As with flash prices, the special price replaces the normal price only when it
                // is strictly lower; otherwise only the normal price is shown.
                if (commodity.getSpecialPrice() >= commodity.getPrice()) {
                    // 不能设置原价小于售价
                    tvOriginalPrice.setVisibility(View.GONE);
                    TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                    tvFlashTag.setVisibility(View.GONE);
                    tvSpecialPriceTips.setVisibility(View.GONE);
                    tvSpecialPriceHint.setVisibility(View.GONE);
                } else {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setStrikeThroughText(tvOriginalPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                    tvFlashTag.setVisibility(View.VISIBLE);
                    tvSpecialPriceTips.setVisibility(View.GONE);
                    tvSpecialPriceHint.setVisibility(View.GONE);
                    tvFlashTag.setText("特价");
                }
            } else if (commodity.getIsPromotion() == 2) {
                if (commodity.getSpecialPrice() >= commodity.getPrice()) {
                    // 不能设置原价小于售价
                    tvOriginalPrice.setVisibility(View.GONE);
                    TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                    tvFlashTag.setVisibility(View.GONE);
                    tvSpecialPriceTips.setVisibility(View.GONE);
                    tvSpecialPriceHint.setVisibility(View.GONE);
                } else {
                    tvOriginalPrice.setVisibility(View.VISIBLE);
                    TextViewUtils.setPriceWithDecimal(tvPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getSpecialPrice(), 2));
                    TextViewUtils.setStrikeThroughText(tvOriginalPrice, SystemUtils.getStringSafe(this, R.string.value_price) + PriceFormatter.format(commodity.getPrice(), 2));
                    // With promotion type 2, non-empty special price tips take the place of the
                    // special price tag.
                    if (TextUtils.isEmpty(commodity.getSpecialPriceTips())) {
                        tvFlashTag.setVisibility(View.VISIBLE);
                        tvSpecialPriceTips.setVisibility(View.GONE);
                        tvSpecialPriceHint.setVisibility(View.GONE);
                        tvFlashTag.setText("特价");
                    } else {
                        tvFlashTag.setVisibility(View.GONE);
                        tvSpecialPriceTips.setVisibility(View.VISIBLE);
                        tvSpecialPriceHint.setVisibility(View.VISIBLE);
                        tvSpecialPriceTips.setText(commodity.getSpecialPriceTips());
                    }
                }
            }

            updateAddCartButton(commodity);
        }
        // The promotion row is hidden only when the tag and all three tip texts are not visible,
        // so it never shows up empty.
        if (tvFlashTag.getVisibility() != View.VISIBLE && tvSpecialPriceTips.getVisibility() != View.VISIBLE
                && tvPromotionTips.getVisibility() != View.VISIBLE && tvPromotionTipsThird.getVisibility() != View.VISIBLE) {
            llPromotion.setVisibility(View.GONE);
        } else {
            llPromotion.setVisibility(View.VISIBLE);
        }
        // Runs after the price branches so these states override any button text set above: 1 from
        // getAppStatus shows the delisted text and disables the button; otherwise the button is
        // enabled only when getSoldOut returns 1, and any other value disables it and shows the
        // sold-out text.
        if (commodity.getAppStatus() == 1) {
            bt_addShoppingCart.setEnabled(false);
            bt_addShoppingCart.setText("已下架");
        } else {
            if (commodity.getSoldOut() == 1) {
                bt_addShoppingCart.setEnabled(true);
            } else {
                bt_addShoppingCart.setEnabled(false);
                bt_addShoppingCart.setText("已抢光");
            }
        }

        // Header measuring is deferred to the timer tick so it reads heights after the visibility
        // changes above have been laid out; the tick handler disposes the timer after measuring.
        timerHelper.startTimer(600L, new RxTimer.TickListener() {
            @Override
            public void onTick(long number) {
                onTimerTick(number);
            }
        });
    }

    private void onTimerTick(long number) {
        // 更新header尺寸
        measureHeights();
        timerHelper.dispose();
    }

    /**
     * Shows a minimum-quantity label until the quantity cached for this commodity reaches
     * getMinOrderQuantity. With a minimum of 3, a cached value of 2 shows 3件起购 and a value of 3
     * shows 加入购物车.
     */
    public final void updateAddCartButton(Commodity commodity) {
        if (commodity == null) return;
        String purchaseNum = null;
        // The cache map is keyed by commodity id and holds quantities as strings; a missing map or
        // key leaves the count at 0.
        Hashtable<String, String> ht = App.getApp().getCacheMap();
        if (ht != null) {
            if (ht.containsKey(commodity.getCommodityId())) {
                purchaseNum = ht.get(commodity.getCommodityId());
            }
        }
        int num = 0;
        // A value that cannot be parsed logs its stack trace and leaves the count at 0.
        if (!TextUtils.isEmpty(purchaseNum)) {
            try {
                num = Integer.parseInt(purchaseNum);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (num < commodity.getMinOrderQuantity()) {
            bt_addShoppingCart.setText(commodity.getMinOrderQuantity() + "件起购");
        } else {
            bt_addShoppingCart.setText("加入购物车");
        }
    }

    /**
     * Handles both first pages and load-more pages, told apart by refreshing; a null response is
     * ignored.
     */
    @Override
    public void showCommodityCategories(PageInfoObj<List<CategoryCommodity>> data) {
        if (data == null) return;
        // For example, a first page of 50 items replaces the list, moves pageNum to 2 and keeps
        // the footer hidden; a load-more page of 12 is appended, moves pageNum to 3 and shows the
        // footer.
        if ((data.getList() != null) && (data.getList().size() > 0)) {
            pageNum++;
            if (refreshing) {
                categoryList.addAll(data.getList());
            } else {
                categoryList = data.getList();
                // viewLoading is shown when a first page has items and hidden again by an empty
                // first page or by onRefreshEnd.
                viewLoading.setVisibility(View.VISIBLE);
            }
            if (data.getList().size() >= 50) {
                hasNoMore = false;
            } else {
                hasNoMore = true;
            }
        } else {
            // An empty load-more page means the end was reached; an empty first page clears the
            // grid but keeps the footer hidden.
            if (refreshing) {
                hasNoMore = true;
            } else {
                hasNoMore = false;
                categoryList = new ArrayList<>();
                viewLoading.setVisibility(View.GONE);
            }
        }
        if (hasNoMore) {
            layoutLoadMore.setVisibility(View.VISIBLE);
        } else {
            layoutLoadMore.setVisibility(View.GONE);
        }
        // The adapter always gets the current list, so appended items show through a full data
        // reset.
        commodityAdapter.setNewData(categoryList);
    }

    public CommodityAdapter commodityAdapter;
    public StaggeredGridLayoutManager gridLayoutManager;

    /**
     * Builds a two-column staggered grid whose adapter carries the header at position 0 and the
     * load-more footer at the end.
     */
    public final void initRecyclerView() {
        gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Gap handling is turned off, so the layout manager does not rebalance items between the
        // two columns while scrolling.
        gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 30, true, true));
        commodityAdapter = new CommodityAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(commodityAdapter);
        // headerView must already be inflated by initHeaderView; the header's position 0 is what
        // the scroll and tab code look for.
        commodityAdapter.setHeaderView(headerView);

        // 列表底部footer
        View footerView = LayoutInflater.from(this).inflate(R.layout.layout_load_more, mRecyclerView, false);
        // The footer is inflated with the list as parent for its layout params but not attached,
        // because the adapter attaches it itself.
        layoutLoadMore = footerView.findViewById(R.id.layout_load_more);
        commodityAdapter.setFooterView(footerView);
    }

    /**
     * Inflates the detail header and keeps direct references to its views; the list does not own
     * them, so showCommodity and updatePriceView write to them directly.
     */
    public final void initHeaderView() {
        headerView = getLayoutInflater().inflate(R.layout.item_commodity_header, (ViewGroup) mRecyclerView.getParent(), false);
        bannerContainer = headerView.findViewById(R.id.rl_top);
        // The banner area's height is set to the screen width, which makes it square.
        bannerContainer.getLayoutParams().height = DensityUtils.getScreenWidth(this);
        bannerPager = headerView.findViewById(R.id.banner);
        bannerPager.setFocusable(true);
        bannerPager.setFocusableInTouchMode(true);
        bannerPager.requestFocus();
        bannerPager.setIndicatorStyle(1);
        tvBannerIndicator = headerView.findViewById(R.id.tv_banner_indicator);
        rlFlashSale = headerView.findViewById(R.id.rl_flash_sale);
        tvFlashHint = headerView.findViewById(R.id.tv_flash_hint);
        tvHour = headerView.findViewById(R.id.tv_hour);
        tvMinute = headerView.findViewById(R.id.tv_minute);
        tvSecond = headerView.findViewById(R.id.tv_second);
        llTags = headerView.findViewById(R.id.ll_tags);
        tagTextView = headerView.findViewById(R.id.tagTextView);
        tvSubName = headerView.findViewById(R.id.tv_sub_name);
        tvPrice = headerView.findViewById(R.id.tv_price);
        tvOriginalPrice = headerView.findViewById(R.id.tv_original_price);
        llPromotion = headerView.findViewById(R.id.ll_promotion);
        tvFlashTag = headerView.findViewById(R.id.tv_flash_tag);
        tvSpecialPriceTips = headerView.findViewById(R.id.tv_special_price_tips);
        tvSpecialPriceHint = headerView.findViewById(R.id.tv_special_price);
        tvPromotionTips = headerView.findViewById(R.id.tv_promotion_tips_first);
        tvPromotionTipsThird = headerView.findViewById(R.id.tv_promotion_tips_third);
        layoutCoupon = headerView.findViewById(R.id.layout_coupon);
        layoutCookbook = headerView.findViewById(R.id.layout_cookbook);
        rvCookbook = headerView.findViewById(R.id.rv_cookbook);
        rlSectionTop = headerView.findViewById(R.id.rl_section_top);
        rlWeight = headerView.findViewById(R.id.rl_weight);
        rlStorage = headerView.findViewById(R.id.rl_storage);
        rlQuality = headerView.findViewById(R.id.rl_quality);
        tvWeight = headerView.findViewById(R.id.tv_weight);
        tvStorage = headerView.findViewById(R.id.tv_storage);
        tvQualityDays = headerView.findViewById(R.id.tv_qualityDays);
        rvLongPic = headerView.findViewById(R.id.rv_long_pic);
        viewLoading = headerView.findViewById(R.id.view_loading);
    }

    /**
     * Pull-to-refresh reloads the whole commodity, which restarts paging through showCommodity;
     * load-more requests the next page of related items. Both wait 100 ms and end the refresh
     * animation before sending the request.
     */
    public void initRefreshLayout() {
        if (refreshLayout != null) {
            refreshLayout.setEnableOverScrollDrag(false);
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishRefresh();
                            // Reloading goes back through showCommodity, which resets pageNum to 1
                            // and refreshing to false.
                            presenter.loadCommodity(commodityId);
                        }
                    }, 100);
                }
            });
            refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                    refreshLayout.getLayout().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            refreshLayout.finishLoadMore();
                            if (currentCommodity == null) {
                                return;
                            }
                            // Marks the response as a page to append before asking for the stored
                            // pageNum; showCommodity clears the flag again.
                            refreshing = true;
                            presenter.loadCategoryCommodities(currentCommodity.getCommodityId(), pageNum);
                        }
                    }, 100);
                }
            });
        }
    }


    @Override
    public void showMessage(@NonNull String message) {
        SystemUtils.showToast(App.getApp(), message);
    }

    /**
     * Called by the presenter to end the pull-to-refresh animation and hide the loading view.
     */
    @Override
    public void onRefreshEnd() {
        refreshLayout.finishRefresh();
        viewLoading.setVisibility(View.GONE);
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
     * The cover image stays up while loading, and hideLoading swaps it for the list only once,
     * through the showContent latch.
     */
    @Override
    public void showLoading() {
        LoadingDialogManager.getInstance().showDelayed(this);
        showCover();
    }

    @Override
    public void hideLoading() {
        LoadingDialogManager.getInstance().dismiss();
        showContent();
    }

    /**
     * In fresh shop mode, front tags come first and only the first tag overall is kept; otherwise
     * every tag from getTagList is returned in order. A null currentCommodity is not handled here.
     */
    public final List<CommodityTag> getTags() {
        List<CommodityTag> tags = new ArrayList<>();
        if (TagImageHelper.isFreshShop() && currentCommodity.getFrontTagList() != null) {
            for (CommodityTag tag : currentCommodity.getFrontTagList()) {
                tags.add(tag);
            }
        }
        if (currentCommodity.getTagList() != null) {
            for (CommodityTag tag : currentCommodity.getTagList()) {
                tags.add(tag);
            }
        }
        // 只显示第1个tag
        if (TagImageHelper.isFreshShop() && tags.size() > 0) {
            // For example, front tags [A] with tags [B, C] give [A] in fresh shop mode and [B, C]
            // otherwise.
            CommodityTag tag0 = tags.get(0);
            tags.clear();
            tags.add(tag0);
        }
        return tags;
    }

    /**
     * Any URL containing .mp4 anywhere is treated as a video.
     */
    public final boolean isVideoUrl(String urlOrPath) {
        // 判断是不是视频
        return !TextUtils.isEmpty(urlOrPath) && urlOrPath.contains(".mp4");
    }

    /**
     * Puts the video URL, if any, first and then the image list: video v with images a and b gives
     * [v, a, b]; a null commodity gives an empty array.
     */
    public final String[] getImageUrls(Commodity currentCommodity) {
        String strings[] = new String[0];
        if (currentCommodity != null) {
            // The page indicator hides when there are no images, even when a video is present.
            if (currentCommodity.getImageListUrl() == null || currentCommodity.getImageListUrl().length <= 0) {
                tvBannerIndicator.setVisibility(View.INVISIBLE);
            } else {
                tvBannerIndicator.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(currentCommodity.getVideoUrl())) {
                strings = Arrays.copyOf(strings, 1);
                strings[0] = currentCommodity.getVideoUrl();
            }
            if (currentCommodity.getImageListUrl() != null) {
                // The array grows by the image count and the images are copied into its tail,
                // after the optional video at index 0.
                strings = Arrays.copyOf(strings, strings.length + currentCommodity.getImageListUrl().length);
                System.arraycopy(currentCommodity.getImageListUrl(), 0, strings, strings.length - currentCommodity.getImageListUrl().length,
                        currentCommodity.getImageListUrl().length);
            }
        }
        return strings;
    }

    /**
     * Replaces both the shared URL list and the banner adapter; the adapter gets its own copy of
     * the list.
     */
    public final void setBannerImages(String[] urls) {
        if (urls == null) {
            return;
        }
        imageUrls.clear();
        for (int i = 0; i < urls.length; i++) {
            imageUrls.add(urls[i]);
        }

        List<String> bannerUrls = new ArrayList<String>();
        bannerUrls.addAll(imageUrls);
        bannerAdapter = new BannerAdapter(CommodityActivity.this, bannerUrls);
        bannerPager.setAdapter(bannerAdapter);
        showBannerItem(0);
    }

    /**
     * Pager positions are treated as shifted by one: with 3 URLs, position 1 shows index 0 as 1/3
     * and position 4 wraps to index 0 again. Position 0 gives -1 and returns with no change.
     */
    public final void showBannerItem(int position) {
        if (imageUrls.size() == 0) return;
        for (String urlOrPath : imageUrls) {
            isVideoUrl(urlOrPath);
        }
        position = (position - 1) % imageUrls.size();
        if (position < 0 || position >= imageUrls.size()) return;
        currentVideoUrl = imageUrls.get(position);
        // currentVideoUrl holds the URL of the shown page, whether it is a video or an image.
        tvBannerIndicator.setText((position + 1) + "/" + imageUrls.size());
        if (!isVideoUrl(currentVideoUrl)) {
            JZVideoPlayer.j();
        }
    }

    /**
     * Hides the list behind the cover image, but only before content has been shown once.
     */
    public void showCover() {
        if (!isContentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.VISIBLE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Swaps the cover for the list on the first call; every call sets the latch.
     */
    public void showContent() {
        if (!isContentShown) {
            if (iv_cover != null) {
                iv_cover.setVisibility(View.GONE);
            }
            if (mRecyclerView != null) {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
        isContentShown = true;
    }

    public final void setStatusBarColor() {
        StatusBarUtils.setColor(this, SystemUtils.getColorCompat(this, R.color.colorTransparent), 0);
        StatusBarUtils.setTranslucent(this);
    }

    /**
     * The helper's page change is passed straight to the banner adapter's video sound handling.
     */
    @Override
    public void onBannerPageChanged(int position) {
        bannerAdapter.setVideoSound(position);
    }

    public final void saveVolume() {
        if (audioManager != null) {
            savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
    }

    public final void restoreVolume() {
        if (audioManager != null) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

    /**
     * Set when a tab jump must first scroll back to the header; the scroll listener consumes the
     * flag once the header is visible again and scrolls on to the section.
     */
    public boolean pendingDetailsScroll = false;
    public boolean pendingCookbookScroll = false;
    public boolean pendingRecommendScroll = false;

    /**
     * Always clears every tab before highlighting one; with smoothScroll false it only highlights,
     * which lets the scroll listener call it on each scroll without starting a new scroll.
     */
    public final void selectTab(int resId, boolean smoothScroll) {
        resetTabColors();
        switch (resId) {
            case R.id.rl_tab_commodity:
                tv_tab_commodity.setTextColor(SystemUtils.getColorCompat(this, R.color.colorBlue));
                v_tab_commodity.setVisibility(View.VISIBLE);
                if (smoothScroll) {
                    scrollToTab(mRecyclerView, 1);
                }
                break;
            case R.id.rl_tab_cookbook:
                tv_tab_cookbook.setTextColor(SystemUtils.getColorCompat(this, R.color.colorBlue));
                v_tab_cookbook.setVisibility(View.VISIBLE);
                if (smoothScroll) {
                    scrollToTab(mRecyclerView, 2);
                }
                break;
            case R.id.rl_tab_details:
                tv_tab_details.setTextColor(SystemUtils.getColorCompat(this, R.color.colorBlue));
                v_tab_details.setVisibility(View.VISIBLE);
                if (smoothScroll) {
                    scrollToTab(mRecyclerView, 3);
                }
                break;
            case R.id.rl_tab_recommend:
                tv_tab_recommend.setTextColor(SystemUtils.getColorCompat(this, R.color.colorBlue));
                v_tab_recommend.setVisibility(View.VISIBLE);
                if (smoothScroll) {
                    scrollToTab(mRecyclerView, 4);
                }
                break;
        }
    }

    /**
     * Index 1 is the top of the page and indexes 2 to 4 are the cookbook, details and recommend
     * sections; the header counts as on screen when the second column's first visible position is
     * 0.
     */
    public final void scrollToTab(RecyclerView rv, int index) {
        if (index == 1) {
            if (gridLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                // 当前就在头部，只滚动
                View item0 = rv.getChildAt(0);
                // The header's top is 0 or negative here, so scrolling by it brings the header
                // back flush with the top.
                rv.smoothScrollBy(0, item0.getTop());
            } else {
                // 当前在列表中滚动，拉到头部就可以了
                rv.smoothScrollToPosition(0);
            }
        } else if (index == 2) {
            if (gridLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                // 当前已在头部，只需要处理相对item0的位置
                View item0 = rv.getChildAt(0);
                int item0Top = item0.getTop();
                // For example, header top -200, title 150 and cookbookOffset 900 give 550, the
                // distance left from the current scroll gap of 350 to 900.
                int scrollGap = item0Top - titleHeight + cookbookOffset;
                rv.smoothScrollBy(0, scrollGap);
            } else {
                // 先滚动到头部，滚动后再修正位置
                pendingCookbookScroll = true;
                // When the header is off screen its position cannot be measured, so the list first
                // scrolls to item 0 and onScrolled finishes the jump.
                rv.smoothScrollToPosition(0);
            }
        } else if (index == 3) {
            if (gridLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                // 当前已在头部，只需要处理相对item0的位置
                View item0 = rv.getChildAt(0);
                int item0Top = item0.getTop();
                int scrollGap = item0Top - titleHeight + detailsOffset;
                rv.smoothScrollBy(0, scrollGap);
            } else {
                // 先滚动到头部，滚动后再修正位置
                pendingDetailsScroll = true;
                rv.smoothScrollToPosition(0);
            }
        } else if (index == 4) {
            if (gridLayoutManager.findFirstVisibleItemPositions(null)[1] == 0) {
                // 当前已在头部，只需要处理相对item0的位置
                View item0 = rv.getChildAt(0);
                int item0Top = item0.getTop();
                int scrollGap = item0Top - titleHeight + recommendOffset;
                rv.smoothScrollBy(0, scrollGap);
            } else {
                // 先滚动到头部，滚动后再修正位置
                pendingRecommendScroll = true;
                rv.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Grays out all four tabs and hides their underlines; selectTab calls it before highlighting
     * one.
     */
    public final void resetTabColors() {
        tv_tab_commodity.setTextColor(SystemUtils.getColorCompat(this, R.color.text_medium_gray));
        v_tab_commodity.setVisibility(View.GONE);
        tv_tab_cookbook.setTextColor(SystemUtils.getColorCompat(this, R.color.text_medium_gray));
        v_tab_cookbook.setVisibility(View.GONE);
        tv_tab_details.setTextColor(SystemUtils.getColorCompat(this, R.color.text_medium_gray));
        v_tab_details.setVisibility(View.GONE);
        tv_tab_recommend.setTextColor(SystemUtils.getColorCompat(this, R.color.text_medium_gray));
        v_tab_recommend.setVisibility(View.GONE);
    }

    /**
     * Turns the header's measured section heights into the three scroll offsets; it needs a
     * finished layout, which is why updatePriceView defers it to the timer.
     */
    public final void measureHeights() {
        // These casts require each section's parent to be a LinearLayout.
        int tagsMarginTop = ((LinearLayout.LayoutParams) llTags.getLayoutParams()).topMargin;
        int couponMarginTop = ((LinearLayout.LayoutParams) layoutCoupon.getLayoutParams()).topMargin;
        int cookbookMarginTop = ((LinearLayout.LayoutParams) layoutCookbook.getLayoutParams()).topMargin;
        int recommendMarginTop = ((LinearLayout.LayoutParams) rlSectionTop.getLayoutParams()).topMargin;
        int longPicMarginTop = ((LinearLayout.LayoutParams) rvLongPic.getLayoutParams()).topMargin;

        titleHeight = cl_title.getVisibility() == View.GONE ? 0 : cl_title.getHeight();
        bannerHeight = bannerContainer.getVisibility() == View.GONE ? 0 : bannerContainer.getHeight();
        priceBarHeight = rlFlashSale.getVisibility() == View.GONE ? 0 : rlFlashSale.getHeight();
        tagsHeight = llTags.getVisibility() == View.GONE ? 0 : llTags.getHeight() + tagsMarginTop;
        couponHeight = layoutCoupon.getVisibility() == View.GONE ? 0 : layoutCoupon.getHeight() + couponMarginTop;
        cookbookHeight = layoutCookbook.getVisibility() == View.GONE ? 0 : layoutCookbook.getHeight() + cookbookMarginTop;
        recommendHeight = rlSectionTop.getVisibility() == View.GONE ? 0 : rlSectionTop.getHeight() + recommendMarginTop;
        weightHeight = rlWeight.getVisibility() == View.GONE ? 0 : rlWeight.getHeight();
        storageHeight = rlStorage.getVisibility() == View.GONE ? 0 : rlStorage.getHeight();
        qualityHeight = rlQuality.getVisibility() == View.GONE ? 0 : rlQuality.getHeight();
        longPicHeight = rvLongPic.getVisibility() == View.GONE ? 0 : rvLongPic.getHeight() + longPicMarginTop;
        // For example, with banner 1000, flash bar 100, tags 50 and coupon 0 during a sale,
        // cookbookOffset is 1150; a cookbook section of 400 puts detailsOffset at 1550, and
        // recommendOffset adds the recommend bar, spec rows and long images on top of that.
        if (flashSaleStatusType == 1 || flashSaleStatusType == 2) {
            // 有秒杀
            cookbookOffset = bannerHeight + priceBarHeight + tagsHeight + couponHeight;
            detailsOffset = cookbookOffset + cookbookHeight;
            recommendOffset = detailsOffset + recommendHeight
                    + weightHeight + storageHeight + qualityHeight + longPicHeight;
        } else if (flashSaleStatusType == 3) {
            // 无秒杀
            cookbookOffset = bannerHeight + tagsHeight + couponHeight;
            detailsOffset = cookbookOffset + cookbookHeight;
            recommendOffset = detailsOffset + recommendHeight
                    + weightHeight + storageHeight + qualityHeight + longPicHeight;
        }
    }

    /**
     * Drives tab highlighting from the scroll position and finishes any jump deferred by
     * scrollToTab.
     */
    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Nothing runs while the header is off screen, so the tabs and title alpha keep their
            // last values.
            int[] firstVisiblePositions = gridLayoutManager.findFirstVisibleItemPositions(null);
            if (firstVisiblePositions[1] == 0) {
                // 此处判断TAB位置
                View item0 = recyclerView.getChildAt(0);
                int item0Top = item0.getTop();
                // The title bar fades in as the header scrolls up under it.
                setTitleAlpha(item0Top);

                // Scroll distance measured from the title bar's bottom edge. Until measureHeights
                // runs, all offsets are 0, so the first comparison picks the recommend tab.
                int scrollGap = Math.abs(item0Top - titleHeight);
                // Offsets increase from cookbook to recommend, so they are checked from the
                // largest down. With offsets 900, 1300 and 2500, a gap of 1000 selects the
                // cookbook tab.
                if (scrollGap >= recommendOffset) {
                    selectTab(R.id.rl_tab_recommend, false);
                } else if (scrollGap >= detailsOffset) {
                    selectTab(R.id.rl_tab_details, false);
                } else if (scrollGap >= cookbookOffset) {
                    selectTab(R.id.rl_tab_cookbook, false);
                } else {
                    selectTab(R.id.rl_tab_commodity, false);
                }

                // At most one pending jump runs per callback, and its flag is cleared before the
                // new scroll starts so the next callback does not repeat it.
                if (pendingCookbookScroll) {
                    pendingCookbookScroll = false;
                    int nextGap = cookbookOffset - scrollGap;
                    mRecyclerView.smoothScrollBy(0, nextGap);
                } else if (pendingDetailsScroll) {
                    pendingDetailsScroll = false;
                    int nextGap = detailsOffset - scrollGap;
                    mRecyclerView.smoothScrollBy(0, nextGap);
                } else if (pendingRecommendScroll) {
                    pendingRecommendScroll = false;
                    int nextGap = recommendOffset - scrollGap;
                    mRecyclerView.smoothScrollBy(0, nextGap);
                }
            }
        }
    };

    /**
     * Alpha is the upward scroll divided by 600: a top of 0 gives 0, -300 gives 0.5 and -600 gives
     * 1.
     */
    public final void setTitleAlpha(int top) {
        rl_title_color.setAlpha(-top / 600.0f);
    }
}
