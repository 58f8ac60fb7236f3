/*
 * Adds a commodity to the shopping cart from several screens. Callers pass any of several entity
 * types plus optional start and end points; the code turns the entity into a Commodity, finds the
 * host Activity, and either goes straight on or first shows a bottom dialog for choosing a process
 * and quantity. Control runs addToCartAnimated or addToCartFromView → addToCartByEntity →
 * showProcessDialog → addToCartWithFlight → requestAddToCart, with confirmProcessAndAddToCart
 * adding the chosen processId and quantity before the flight step. A single params map is created
 * per add and filled in along the way (commodityId, appendNum, processId, shopId). On success the
 * response updates App's commodity-to-count cache, the badge and the minimum-order label, and a
 * cart event is posted; on failure the mapped error message is shown.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.common.util.PriceFormatter;
import com.store.app.base.widget.fly.ImageFlyer;
import app.event.MessageEvent;

import com.example.library.AutoFlowLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.model.entity.CookbookGroupCommodityEntry;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.HtmlCommodityExtity;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailItems;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.model.entity.ParseErrorThrowableEntity;
import com.cyvitec.online_store.mvp.model.entity.Process;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.ShoppingCartNumBean;
import com.cyvitec.online_store.mvp.ui.activity.CyvitecBaseActivity;
import com.cyvitec.online_store.mvp.ui.fragment.BaseStateFragment;

import api.ShopCartApi;
import app.store.StoreErrorSubscriber;
import common.log.LogUtils;
import ui.image.ImageLoader2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 加入购物车工具
 */
public class CartHelper {

    /**
     * Forwards every argument unchanged to requestAddToCart; it is the target of the flight
     * animation's onFlyEnd, so the network request starts only after the thumbnail lands.
     */
    public static void addCommodityToCart(Activity activity, Dialog dialog, Commodity commodity, Map<String, String> params, IView iView,
                                          boolean requestViewIsFragment, int[] from, int[] to, ActionCallback callback, TextView shoppingCartBadgeView, TextView buyMinOrNoTv) {
        requestAddToCart(activity, dialog, commodity, params, iView, requestViewIsFragment, from, to, callback, shoppingCartBadgeView, buyMinOrNoTv);
    }

    /**
     * 不需要callback
     * 加入购物车, 其中过程包括抛对象动画和修改商品信息
     */
    public static void addToCartWithAnimation(Object requestView, Object requestCommodity, IView iView,
                                              View from, View to, boolean requestViewIsFragment) {
        // Null badge, minimum-order label and callback make the success handler skip those three
        // updates.
        addToCartAnimated(requestView, requestCommodity, iView, from, to, requestViewIsFragment, null, null, null);
    }

    public static void addToCartAnimated(Object requestView, Object requestCommodity, IView iView,
                                         View from, View to, boolean requestViewIsFragment, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv, ActionCallback callback) {
        // Both arrays are filled by getLocationInWindow, so start and end are in the same window
        // coordinate space the flight animation receives.
        int[] location_from = new int[2];
        int[] location_to = new int[2];
        if (from != null && to != null) {
            from.getLocationInWindow(location_from);
            // The start point is the centre of `from`, moved 15 px left and up; e.g. a 60x40 view
            // at (100, 400) gives (100 + 30 − 15, 400 + 20 − 15) = (115, 405).
            location_from[0] = location_from[0] + from.getWidth() / 2 - 15;
            location_from[1] = location_from[1] + from.getHeight() / 2 - 15;
            // The end point is the top-left corner of `to`, not its centre.
            to.getLocationInWindow(location_to);
        } else {
            // If either view is missing, both points become null. addToCartWithFlight then skips
            // the animation, and the success handler shows a text toast instead.
            location_from = null;
            location_to = null;
        }
        addToCartByEntity(requestView, requestCommodity, iView, location_from, location_to, requestViewIsFragment, shoppingCartBadgeTextView, buyMinOrNoTv, callback);
    }

    /**
     * 起点为已知坐标时加入购物车
     */
    public static void addToCartFromView(Object requestView, Object requestCommodity, IView iView,
                                         int[] location_from, View to, boolean requestViewIsFragment, ActionCallback callback) {
        int[] location_to = new int[2];
        // A null `to` nulls only the target. That is still enough to disable the flight and enable
        // the success toast, while the given location_from is passed on as is.
        if (to == null) {
            location_to = null;
        } else {
            to.getLocationInWindow(location_to);
        }
        addToCartByEntity(requestView, requestCommodity, iView, location_from, location_to, requestViewIsFragment, null, null, callback);
    }

    /**
     * 加入购物车, 其中过程包括抛对象动画和修改商品信息
     */
    public static void addToCartByEntity(Object requestView, Object requestCommodity, IView iView,
                                         int[] location_from, int[] location_to, boolean requestViewIsFragment, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv,
                                         ActionCallback callback) {
        // Returns at once when checkLoginOrPrompt reports false, so no conversion, dialog or
        // request happens for that tap.
        if (!App.getApp().checkLoginOrPrompt()) {
            return;
        }
        if (requestCommodity == null)
            return;

        Commodity commodity = null;

        // Each supported entity type is mapped to a fresh Commodity by its convert method. Any
        // other type leaves commodity null, and the method returns below.
        if (requestCommodity instanceof Commodity)
            commodity = (Commodity) requestCommodity;
        else if (requestCommodity instanceof CategoryCommodity) {
            commodity = convertCategoryCommodity((CategoryCommodity) requestCommodity);
        } else if (requestCommodity instanceof HomeTabItem) {
            commodity = convertHomeTabItem((HomeTabItem) requestCommodity);
        } else if (requestCommodity instanceof FlashListBean) {
            commodity = convertFlashCommodity((FlashListBean) requestCommodity);
        } else if (requestCommodity instanceof CookbookGroupCommodityEntry) {
            commodity = convertCookbookCommodity((CookbookGroupCommodityEntry) requestCommodity);
        } else if (requestCommodity instanceof OrderDetailItems) {
            commodity = convertOrderDetailItems((OrderDetailItems) requestCommodity);
        } else if (requestCommodity instanceof OrderItems) {
            commodity = convertOrderItems((OrderItems) requestCommodity);
        } else if (requestCommodity instanceof HtmlCommodityExtity) {
            commodity = convertHtmlCommodity((HtmlCommodityExtity) requestCommodity);
        }
        if (commodity == null)
            return;

        // The map starts with quantity 1. confirmProcessAndAddToCart overwrites appendNum and adds
        // processId when a process is chosen, and requestAddToCart adds shopId just before
        // sending.
        Map<String, String> params = new HashMap<>();
        params.put("commodityId", commodity.getCommodityId());
        params.put("appendNum", "1");
        // The host Activity comes from the fragment or is the activity itself. A requestView of
        // any other type ends the call silently, with no request and no callback.
        // requestViewIsFragment is passed through separately and is not derived from this check.
        if (requestView instanceof BaseFragment)
            showProcessDialog(((BaseFragment) requestView).getActivity(), params, iView, requestViewIsFragment, location_from, location_to, callback, commodity, shoppingCartBadgeTextView, buyMinOrNoTv);
        else if (requestView instanceof BaseStateFragment)
            showProcessDialog(((BaseStateFragment) requestView).getActivity(), params, iView, requestViewIsFragment, location_from, location_to, callback, commodity, shoppingCartBadgeTextView, buyMinOrNoTv);
        else if (requestView instanceof CyvitecBaseActivity)
            showProcessDialog((CyvitecBaseActivity) requestView, params, iView, requestViewIsFragment, location_from, location_to, callback, commodity, shoppingCartBadgeTextView, buyMinOrNoTv);
    }

    /**
     * 飞行效果
     */
    public static void addToCartWithFlight(Activity activity, Dialog dialog, Commodity commodity, Map<String, String> params, IView iView, boolean requestViewIsFragment, int[] location_from, int[] location_to, ActionCallback callback, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv) {
        // Both points are needed to animate; otherwise the request is sent at once on the calling
        // thread.
        if (null == location_from || null == location_to) {
            requestAddToCart(activity, dialog, commodity, params, iView, requestViewIsFragment, location_from, location_to, callback, shoppingCartBadgeTextView, buyMinOrNoTv);
            return;
        }

        //飞行动画
        new ImageFlyer
                .Builder()
                .setActivity(activity)
                .setHeight(30)// image height,unit is dp
                .setWidth(30)// image width,unit is dp
                .setImageUrl(commodity.getImageUrl())//设置imgFlyer显示的图片地址
                .setListener(new ImageFlyer.FlyListener() {
                    @Override
                    public void onFlyEnd(ImageFlyer imgFly) {
                        // Runs when the flight ends, so the request waits for the animation. The
                        // points are still non-null here, so no success toast is shown later.
                        addCommodityToCart(activity, dialog, commodity, params, iView, requestViewIsFragment, location_from, location_to, callback, shoppingCartBadgeTextView, buyMinOrNoTv);
                    }

                    @Override
                    public void onFlyStart(ImageFlyer imgFly) {
                    }
                })
                .build()//创建出商品的缩略图图片对象
                .startFly(location_from, location_to);
    }

    /**
     * 请求加入购物车
     */
    public static void requestAddToCart(Activity activity, Dialog dialog, Commodity commodity, Map<String, String> params, IView iView, boolean requestViewIsFragment, int[] location_from, int[] location_to, ActionCallback callback, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv) {
        // Writes shopId into the caller's map; with a null map no shopId is added and the null map
        // is handed to addToCart.
        if (null != params) params.put("shopId", App.getApp().getShopId());
        // The request runs on the IO scheduler, and results arrive on the main thread, so the view
        // updates in onNext and onError touch widgets on the UI thread.
        Observable<ShopCartInfoEntry> castObservable = App.getApp()
                .getAppComponent().repositoryManager()
                .obtainRetrofitService(ShopCartApi.class)
                .addToCart(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // The fragment flag picks which lifecycle binding wraps the stream, so the subscription
        // ends with the hosting view rather than outliving it.
        if (requestViewIsFragment)
            castObservable = castObservable.compose(RxUtils.bindToLifecycle(iView));
        else
            castObservable = castObservable.compose(RxLifecycleUtils.bindToLifecycle(iView));

        castObservable.subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(App.getApp().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ShopCartInfoEntry entry) {
                // The process dialog, when there is one, is dismissed on both success and error,
                // so it stays open only while the request is in flight.
                if (dialog != null) dialog.dismiss();
                if (null != entry) {
                    // The response's total count is stored via setUserType and then posted as
                    // event code 5001 under the "ShoppingCart" tag, so listeners registered for
                    // that tag receive the new total.
                    App.getApp().setUserType(entry.getTotalCount());
                    EventBus.getDefault().post(new MessageEvent(5001, entry.getTotalCount()), "ShoppingCart");
                    String num = null;
                    //修改本地商品id-购物车数量缓存
                    ShoppingCartNumBean shoppingCartNumBean = entry.getPassBack();
                    if (shoppingCartNumBean != null) {
                        String commodityId;
                        // When the server omits the id, the count is cached under the locally
                        // known commodity id.
                        if (shoppingCartNumBean.getCommodityId() == null) {
                            commodityId = commodity.getCommodityId();
                        } else {
                            commodityId = shoppingCartNumBean.getCommodityId();
                        }
                        num = shoppingCartNumBean.getNum();
                        // The cache is written only when a count came back; a null count leaves
                        // any earlier entry unchanged.
                        if (num != null)
                            App.getApp().getCacheMap().put(commodityId, num);
                    }
                    if (null != shoppingCartBadgeTextView) {
                        // An empty or null count hides the badge. Otherwise counts of three or
                        // more digits are capped, e.g. "120" shows "99+" and "45" shows "45".
                        if (TextUtils.isEmpty(num)) {
                            shoppingCartBadgeTextView.setText("");
                            shoppingCartBadgeTextView.setVisibility(View.GONE);
                        } else {
                            shoppingCartBadgeTextView.setText(num.length() > 2 ? "99+" : num);
                            shoppingCartBadgeTextView.setVisibility(View.VISIBLE);
                        }
                    }
                    // A null or non-numeric count throws inside valueOf; the catch keeps num_int
                    // at 0, so the label below then treats the cart as holding none.
                    int num_int = 0;
                    try {
                        num_int = Integer.valueOf(num);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (null != buyMinOrNoTv) {
                        // Below the minimum the label shows the minimum-quantity text; e.g. count
                        // 2 with minimum 5 shows "5件起购". At 5 or more the enabled icon is set and
                        // the text cleared.
                        int minOrderQuantity = commodity.getMinOrderQuantity();
                        if (num_int < minOrderQuantity) {
                            buyMinOrNoTv.setBackgroundResource(R.drawable.bg_add_cart);
                            buyMinOrNoTv.setText(minOrderQuantity + "件起购");
                        } else {
                            buyMinOrNoTv.setBackgroundResource(R.drawable.ic_add_cart_enable);
                            buyMinOrNoTv.setText("");
                        }
                    }
                }

                // onConfirm fires even when the entry is null, after all view updates.
                if (null != callback) callback.onConfirm();
                // Without both points no flight was shown, so a toast is the only success
                // feedback.
                if (location_from == null || location_to == null) {
                    LogUtils.toast("加入购物车成功!");
                }
            }

            @Override
            public void onError(Throwable t) {
                if (dialog != null) dialog.dismiss();
                // ApiErrorMapper turns the throwable into a code and message. Code "W0022" also
                // calls onCancel, while every error gets the toast and the base subscriber's
                // handling.
                ParseErrorThrowableEntity parseError = ApiErrorMapper.toErrorEntity(t);
                if ("W0022".equals(parseError.getCode())) {
                    if (null != callback)
                        callback.onCancel();
                }
                LogUtils.toast(parseError.getMsg());
                super.onError(t);
            }
        });
    }


    /**
     * Maps list fields onto Commodity; the bargained-price view type becomes isPromotion. Only
     * this converter copies hasStock.
     */
    public static Commodity convertCategoryCommodity(CategoryCommodity change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommName());
        commodity.setCommoditySpec(change.getSaleSpec());
        commodity.setIsPromotion(change.getBargainedPriceViewType());
        commodity.setPrice(change.getRetailPrice());
        commodity.setSpecialPrice(change.getBargainedPrice());
        commodity.setImageUrl(change.getThumbnail());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getThumbnail());
        commodity.setHasStock(change.isHasStock());
        return commodity;
    }

    /**
     * Fields map one to one; the process list is shared with the source entry, so selection flags
     * set later in the dialog are also visible there.
     */
    public static Commodity convertCookbookCommodity(CookbookGroupCommodityEntry change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommodityName());
        commodity.setCommoditySpec(change.getCommoditySpec());
        commodity.setIsPromotion(change.getIsPromotion());
        commodity.setPrice(change.getPrice());
        commodity.setSpecialPrice(change.getSpecialPrice());
        commodity.setImageUrl(change.getImageUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getImageUrl());
        return commodity;
    }

    /**
     * Prices arrive as strings here and are parsed, with null becoming 0.
     */
    public static Commodity convertFlashCommodity(FlashListBean change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommodityName());
        commodity.setCommoditySpec(change.getCommoditySpec());
        // promotionType "0" gives isPromotion 0; any other value, including null, gives 1.
        commodity.setIsPromotion((null != change.getPromotionType() && change.getPromotionType().equals("0")) ? 0 : 1);
        commodity.setPrice(null != change.getPrice() ? Double.parseDouble(change.getPrice()) : 0);
        commodity.setSpecialPrice(null != change.getSpecialPrice() ? Double.parseDouble(change.getSpecialPrice()) : 0);
        commodity.setImageUrl(change.getImageUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getImageUrl());
        return commodity;
    }

    /**
     * isPromotion is 0 only when price is below specialPrice; e.g. price 10 and special 8 gives 1,
     * while 8 and 10 gives 0. Equal prices give 1, and showPrice then shows the plain price
     * because special is not below it.
     */
    public static Commodity convertHomeTabItem(HomeTabItem change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommodityName());
        commodity.setCommoditySpec(change.getCommoditySpec());
        commodity.setIsPromotion(change.getPrice() < change.getSpecialPrice() ? 0 : 1);
        commodity.setPrice(change.getPrice());
        commodity.setSpecialPrice(change.getSpecialPrice());
        commodity.setImageUrl(change.getImageUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getImageUrl());
        return commodity;
    }

    /**
     * Uses the Html entity's own field names (id string, app name, default picture) for the same
     * Commodity fields.
     */
    public static Commodity convertHtmlCommodity(HtmlCommodityExtity change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityIdStr());
        commodity.setCommodityName(change.getCommodityAppName());
        commodity.setCommoditySpec(change.getCommoditySpec());
        commodity.setIsPromotion(change.getPromation());
        commodity.setPrice(change.getCommodityPrice());
        commodity.setSpecialPrice(change.getSpecialPrice());
        commodity.setImageUrl(change.getDefaultPicUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getDefaultPicUrl());
        return commodity;
    }

    /**
     * Order lines carry no promotion: isPromotion and specialPrice are set to 0, the box gauge
     * stands in as the spec, and a null price string becomes 0.
     */
    public static Commodity convertOrderDetailItems(OrderDetailItems change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommodityName());
        commodity.setCommoditySpec(change.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(null != change.getPrice() ? Double.parseDouble(change.getPrice()) : 0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(change.getImageUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getImageUrl());
        return commodity;
    }

    /**
     * Same mapping as convertOrderDetailItems, applied to OrderItems.
     */
    public static Commodity convertOrderItems(OrderItems change) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(change.getCommodityId());
        commodity.setCommodityName(change.getCommodityName());
        commodity.setCommoditySpec(change.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(null != change.getPrice() ? Double.parseDouble(change.getPrice()) : 0);
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(change.getImageUrl());
        commodity.setProcessList(change.getProcessList());
        commodity.setImageUrl(change.getImageUrl());
        return commodity;
    }


    //----------------------------------选择处理方式----------------------------------
    public static void showProcessDialog(Activity activity, Map<String, String> params, IView iView,
                                          boolean requestViewIsFragment, int[] location_from, int[] location_to, ActionCallback callback,
                                          Commodity commodity, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv) {
        //没有处理方式的商品
        if (commodity.getProcessList() == null || commodity.getProcessList().size() == 0) {
            // With no process to choose, no dialog is shown. The flight and request run directly
            // with a null dialog and appendNum still "1".
            addToCartWithFlight(activity, null, commodity, params, iView, requestViewIsFragment, location_from, location_to, callback, shoppingCartBadgeTextView, buyMinOrNoTv);
            return;
        }

        final Dialog dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view = inflater.inflate(R.layout.dialog_commodity_process, null);
        AutoFlowLayout autoFlowLayout = (AutoFlowLayout) view.findViewById(R.id.layout);
        autoFlowLayout.setLineCenter(false);
        autoFlowLayout.setSingleLine(false);
        autoFlowLayout.setMultiChecked(false);
        // Clears any child views before the process items are added.
        autoFlowLayout.removeAllViews();

        //先设置： 所有处理方式 为 未选中！
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            // Clears selections left on the shared process objects from an earlier dialog, so the
            // user must pick again and confirmProcessAndAddToCart cannot reuse a stale choice.
            commodity.getProcessList().get(i).setSelected(false);
        }

        // Items are added in list order, so the position given to the item-click listener indexes
        // the same process in getProcessList.
        for (int i = 0; i < commodity.getProcessList().size(); i++) {
            //选择处理方式,每个item的填充
            View itemView = LayoutInflater.from(activity).inflate(R.layout.item_process_text, null);
            TextView textView = itemView.findViewById(R.id.itemText);
            textView.setBackgroundResource(R.drawable.bg_rounded_corners);
            textView.setText(commodity.getProcessList().get(i).getProcessName());
            textView.setSelected(itemView.isSelected());
            autoFlowLayout.addView(itemView);
        }
        //取消对话框
        view.findViewById(R.id.dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        //填充对话框
        ImageView imageView = view.findViewById(R.id.dialog_commodity_process_image);
        TextView commodityNameTv = view.findViewById(R.id.dialog_commodity_process_name);
        TextView priceTv = view.findViewById(R.id.dialog_commodity_process_price);
        // This second price view holds the struck-through original price and is hidden whenever no
        // lower price applies.
        TextView specialPriceTv = view.findViewById(R.id.dialog_commodity_process_price2);
        commodityNameTv.setText(commodity.getCommodityName() + " " + commodity.getCommoditySpec());
        //设置价格
        if (commodity.getIsLimitPromotion() == 1 && commodity.getLimitPromotionInfo() != null) {

            //获取系统时间
            long currentTimeMillis = System.currentTimeMillis();
            //判断限时价
            if (commodity.getLimitPromotionInfo().getBeginTime() < currentTimeMillis && currentTimeMillis < commodity.getLimitPromotionInfo().getEndTime()) {
                //满足限时价条件
                if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() == 0 || commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {
                    //没有特价时，使用原价
                    TextViewUtils.setPriceWithDecimal(priceTv, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                    // Inside the limit window (strictly after begin and before end), a limit price
                    // of 0 or one not below the regular price is ignored, and only the regular
                    // price is shown.
                    specialPriceTv.setVisibility(View.GONE);
                } else {
                    //有特价，使用特价
                    TextViewUtils.setPriceWithDecimal(priceTv, "¥" + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                    // e.g. price 20 and limit price 15 inside the window: priceTv shows 15 and the
                    // second view shows 20 struck through. Outside the window the code falls back
                    // to showPrice, whatever isPromotion is.
                    specialPriceTv.setVisibility(View.VISIBLE);
                    TextViewUtils.setStrikeThroughText(specialPriceTv, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                }

            } else {
                //最后回退到到普通逻辑
                showPrice(priceTv, specialPriceTv, commodity);
            }
        } else {
            //普通逻辑
            if (commodity.getIsPromotion() == 0) {
                // Without a limit promotion, isPromotion 0 shows only the regular price even if a
                // special price is set.
                TextViewUtils.setPriceWithDecimal(priceTv, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
                specialPriceTv.setVisibility(View.GONE);
            } else {
                // showPrice writes the shown price into its first argument and the struck-through
                // original into its second, matching priceTv and specialPriceTv here.
                showPrice(priceTv, specialPriceTv, commodity);
            }
        }
        ImageLoader2.loadImage(activity, imageView, commodity.getImageUrl());
        // The quantity in this view is changed by the minus and plus buttons and passed to the add
        // button's listener.
        TextView number_tv = view.findViewById(R.id.dialog_commodity_process_number);
        //加入购物车
        view.findViewById(R.id.dialog_commodity_process_add).setOnClickListener(new CommodityClickListener(commodity, params, number_tv, activity, dialog, iView, requestViewIsFragment,
                location_from, location_to, callback, shoppingCartBadgeTextView, buyMinOrNoTv));

        //数量减号
        ImageView sub = view.findViewById(R.id.dialog_commodity_process_sub);
        // The minus icon starts in its disabled look, matching a starting quantity of 1.
        sub.setImageResource(R.drawable.icon_subtract_no);
        sub.setOnClickListener(v -> {
            String sub_number_str = number_tv.getText().toString();
            // An empty quantity is reset to 1 rather than parsed.
            if (StringUtils.isEmpty(sub_number_str)) {
                number_tv.setText("1");
                sub.setImageResource(R.drawable.icon_subtract_no);
                return;
            }
            int number_int = Integer.parseInt(number_tv.getText().toString());
            // Decrements only above 1, so the quantity never drops below 1. e.g. 3 → 2 keeps the
            // active minus icon, and 2 → 1 switches to the disabled icon.
            if (number_int > 1) {
                number_int = Integer.parseInt(number_tv.getText().toString());
                number_int--;
                number_tv.setText(number_int + "");
                if (number_int > 1) {
                    sub.setImageResource(R.drawable.icon_subtract);
                } else {
                    sub.setImageResource(R.drawable.icon_subtract_no);
                }
            } else {
                sub.setImageResource(R.drawable.icon_subtract_no);
            }
        });
        //数量加号
        view.findViewById(R.id.dialog_commodity_process_add1).setOnClickListener(v -> {
            // Adds one to the shown quantity; going from 1 to 2 switches the minus icon to its
            // active look.
            int number_int = Integer.parseInt(number_tv.getText().toString());
            number_int += 1;
            number_tv.setText(number_int + "");
            if (number_int > 1) {
                sub.setImageResource(R.drawable.icon_subtract);
            } else {
                sub.setImageResource(R.drawable.icon_subtract_no);
            }
        });
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        // Bottom gravity plus a width equal to the default display's pixel width makes the dialog
        // a full-width sheet along the screen bottom.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager m = activity.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
        //选择处理方式单击事件
        autoFlowLayout.setOnItemClickListener((pos, v) -> {
            //先全部置为false
            for (int i = 0; i < commodity.getProcessList().size(); i++) {
                // Exactly one process is left marked after each tap, so the first-selected search
                // in confirmProcessAndAddToCart finds the tapped one.
                commodity.getProcessList().get(i).setSelected(false);
            }
            // The tapped view's selected state and the matching Process flag are kept in step;
            // only the Process flag is read when adding.
            v.setSelected(true);
            commodity.getProcessList().get(pos).setSelected(true);
        });
        // The dialog is shown only after content, width and listeners are set up.
        dialog.show();
    }

    /**
     * 确认处理方式后加入购物车
     */
    public static void confirmProcessAndAddToCart(Commodity commodity, Map<String, String> params, TextView commodityNumber, Activity activity, Dialog popDialog, IView iView, boolean requestViewIsFragment,
                                                  int[] location_from, int[] location_to, ActionCallback callback, TextView shoppingCartBadgeTextView, TextView buyMinOrNoTv, View jump) {
        //检查处理方式是否选择
        List<Process> processes = commodity.getProcessList();
        // Takes the id of the first process marked selected; a null list or no selection leaves it
        // null.
        String select_process = null;
        if (processes != null) {
            for (int i = 0; i < processes.size(); i++) {
                if (processes.get(i).isSelected()) {
                    select_process = processes.get(i).getProcessId();
                    break;
                }
            }
        }
        // Without a choice the user gets a prompt and the method returns, leaving the dialog open
        // and sending nothing.
        if (select_process == null) {
            LogUtils.toast("请选择处理方式");
            return;
        }
        //加入的数量
        params.put("processId", select_process);
        // The shown quantity replaces the default "1" from addToCartByEntity, e.g. "3" adds three
        // units.
        params.put("appendNum", commodityNumber.getText().toString());
        // The dialog is passed on so requestAddToCart can dismiss it once the server replies.
        addToCartWithFlight(activity, popDialog, commodity, params, iView, requestViewIsFragment, location_from, location_to, callback, shoppingCartBadgeTextView, buyMinOrNoTv);
    }


    /**
     * 按特价或原价显示价格
     */
    public static void showPrice(TextView specialPriceTv, TextView et, Commodity commodity) {
        //普通逻辑
        if (commodity.getSpecialPrice() == 0 || commodity.getSpecialPrice() >= commodity.getPrice()) {
            //没有特价时，使用原价
            TextViewUtils.setPriceWithDecimal(specialPriceTv, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
            // A special price of 0 or one not below the price counts as no discount; e.g. price 10
            // and special 12 shows 10 and hides the second view.
            et.setVisibility(View.GONE);
        } else {
            //有特价，使用特价
            TextViewUtils.setPriceWithDecimal(specialPriceTv, "¥" + PriceFormatter.format(commodity.getSpecialPrice(), 2));
            // e.g. price 10 and special 8: the first view shows 8, and the second is shown with 10
            // struck through.
            et.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(et, "¥" + PriceFormatter.format(commodity.getPrice(), 2));

        }
    }

}
