/*
 * Adds one commodity to the shopping cart from many different screens. The first two overloads
 * turn on-screen views into window coordinates and pass them to the central overload. That
 * overload checks login, converts any supported list or detail entity into a Commodity through the
 * getCommodity helpers, builds the request map and resolves the host Activity. init then either
 * sends the request at once, when the commodity has no processes, or shows a bottom dialog for
 * picking a process and a quantity whose confirm button sends it. addShoppingCartDialog posts to
 * ShopCartApi.addToCart and, on the main thread, reports the result through the callback, updates
 * the cart count, and plays a fly animation or shows a toast.
 */
package com.cyvitec.online_store.app.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.lonn.core.utils.DoubleUtil;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import app.store.StoreErrorSubscriber;
import com.store.app.base.widget.fly.ImageFlyer;
import app.event.MessageEvent;
import app.util.ResultCallback;
import app.util.ApiErrorMapper;
import app.util.RxUtils;
import app.util.StringUtils;
import app.util.TextViewUtils;
import api.ShopCartApi;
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
import com.cyvitec.online_store.mvp.model.entity.SearchInfo;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.online_store.mvp.ui.fragment.BaseStateFragment;
import app.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 添加购物车
 */
public class ShoppingCartAddUtils {

    /**
     * Takes the start point from imageView and the end point from viewFrom. Both coordinate arrays
     * stay null unless both views are given, and null arrays make a successful add show a toast
     * instead of the fly animation.
     */
    public static void addShoppingCart(final Object view, Object object, final IView iView, View imageView, View viewFrom, boolean isAddView, final ResultCallback<Boolean> callback) {
        int[] location = null;
        int[] end_location = null;
        if (imageView != null && viewFrom != null) {
            location = new int[2];
            end_location = new int[2];
            //拿到添加的购物车地址
            imageView.getLocationInWindow(location);
            // Moves the start point to the image centre minus 15, which is half of the 30 used for
            // the flyer's width and height. Example: an image at window (100, 200) with width 60
            // and height 40 gives (100 + 30 - 15, 200 + 20 - 15) = (115, 205); integer division
            // makes width 61 behave like 60.
            location[0] = location[0] + (imageView.getWidth() / 2 - 15);
            location[1] = location[1] + (imageView.getHeight() / 2 - 15);
            viewFrom.getLocationInWindow(end_location);
        }

        addShoppingCart(view, object, iView, location, end_location, isAddView, callback);
    }

    /**
     * For callers that already hold start coordinates. A null viewFrom leaves end_location null,
     * so a successful add falls back to the toast.
     */
    public static void addShoppingCart(final Object view, Object object, final IView iView, int[] location, View viewFrom, boolean isAddView, final ResultCallback<Boolean> callback) {
        int[] end_location = null;
        if (viewFrom != null) {
            end_location = new int[2];
            viewFrom.getLocationInWindow(end_location);
        }
        addShoppingCart(view, object, iView, location, end_location, isAddView, callback);
    }


    /**
     * Entry point all overloads reach. It returns silently, without calling the callback, when
     * checkLoginOrPrompt() is false; it reports false for a null item or an unsupported item type.
     * If view is not a BaseFragment, BaseStateFragment or BaseActivity, nothing further happens
     * and the callback is never invoked.
     */
    public static void addShoppingCart(final Object view, Object object, final IView iView, final int[] location, final int[] end_location, final boolean isAddview, final ResultCallback<Boolean> callback) {
        // Returns without touching the callback when the user is not logged in, so callers waiting
        // on the callback get no answer in that case.
        if (!App.getApp().checkLoginOrPrompt()) {
            return;
        }
        if (object == null) {
            if (callback != null) callback.accept(false);
            return;
        }

        // The first matching type wins. A Commodity is used as the same object, so the selection
        // flags that init later sets on its process list change the caller's own object. Every
        // other supported type is copied field by field into a new Commodity.
        Commodity info = null;
        if (object instanceof Commodity) {
            Commodity commodity = (Commodity) object;
            info = commodity;
        } else if (object instanceof CategoryCommodity) {
            CategoryCommodity categoryCommodity = (CategoryCommodity) object;
            info = getCommodity(categoryCommodity);
        } else if (object instanceof HomeTabItem) {
            HomeTabItem homeCommodity = (HomeTabItem) object;
            info = getCommodity(homeCommodity);
        } else if (object instanceof FlashListBean) {
            FlashListBean flashListBean = (FlashListBean) object;
            info = getCommodity(flashListBean);
        } else if (object instanceof CookbookGroupCommodityEntry) {
            CookbookGroupCommodityEntry cookbookGroupCommodityEntry = (CookbookGroupCommodityEntry) object;
            info = getCommodity(cookbookGroupCommodityEntry);
        } else if (object instanceof OrderDetailItems) {
            OrderDetailItems orderDetailItems = (OrderDetailItems) object;
            info = getCommodity(orderDetailItems);
        } else if (object instanceof SearchInfo) {
            SearchInfo searchInfo = (SearchInfo) object;
            info = getCommodity(searchInfo);
        } else if (object instanceof OrderItems) {
            OrderItems orderItems = (OrderItems) object;
            info = getCommodity(orderItems);
        } else if (object instanceof HtmlCommodityExtity) {
            HtmlCommodityExtity htmlCommodityExtity = (HtmlCommodityExtity) object;
            info = getCommodity(htmlCommodityExtity);
        }

        // Reached when object matches none of the listed types, because info then stays null.
        if (info == null) {
            if (callback != null) callback.accept(false);
            return;
        }
        Commodity finalInfo = info;
        //参数
        final Map<String, String> paramas = new HashMap<>();
        paramas.put("commodityId", info.getCommodityId());
        paramas.put("appendNum", "1");
        // BaseFragment is tested before BaseStateFragment and BaseActivity. Fragments supply their
        // hosting Activity, and an Activity host is used directly.
        if (view instanceof BaseFragment) {
            init(((BaseFragment) view).getActivity(), paramas, iView, isAddview, location, end_location, callback, finalInfo);
        } else if (view instanceof BaseStateFragment) {
            init(((BaseStateFragment) view).getActivity(), paramas, iView, isAddview, location, end_location, callback, finalInfo);
        } else if (view instanceof BaseActivity) {
            init(((BaseActivity) view), paramas, iView, isAddview, location, end_location, callback, finalInfo);
        }


    }

    /**
     * 调用接口
     */
    private static void addShoppingCartDialog(final Activity view, final Dialog dialog, final Commodity commodity, final Map<String, String> refundReq, final IView iView, boolean isAddView, final int[] location, final int[] end_location, final ResultCallback<Boolean> callback) {
        // shopId is written into the same map that the dialog reuses, so repeated confirm clicks
        // overwrite the keys instead of adding new ones.
        if (refundReq != null) {
            refundReq.put("shopId", App.getApp().getShopId());
        }
        // The request is subscribed on the io scheduler and observed on the Android main thread,
        // so onNext and onError may safely touch views and dialogs.
        Observable observable = App.getApp().getAppComponent().repositoryManager()
                .obtainRetrofitService(ShopCartApi.class).addToCart(refundReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // isAddView picks which transformer is composed onto the request: RxUtils.applySchedulers
        // with iView, or binding to iView's lifecycle.
        observable = isAddView ? observable.compose(RxUtils.applySchedulers(iView)) : observable.compose(RxLifecycleUtils.bindToLifecycle(iView));
        observable.subscribe(new StoreErrorSubscriber<ShopCartInfoEntry>(App.getApp().getAppComponent().rxErrorHandler()) {
            @Override
            public void onNext(ShopCartInfoEntry data) {
                // The dialog is closed and the callback gets true before the count update and the
                // animation, so callers learn of success even if a later step fails.
                if (dialog != null) dialog.dismiss();
                if (callback != null) callback.accept(true);

                if (data != null) {
                    // The new total count is passed to setUserType. It is also broadcast with code
                    // 5001 under the tag "ShoppingCart", and subscribers must use that same tag to
                    // receive it.
                    App.getApp().setUserType(data.getTotalCount());
                    //通知 更新   购物车
                    EventBus.getDefault().post(new MessageEvent(5001, data.getTotalCount()), "ShoppingCart");
                }
                // The fly animation runs only when both start and end coordinates exist. It starts
                // from the commodity's image inside the hosting Activity.
                if (location != null && end_location != null) {
                    new ImageFlyer.Builder().setActivity(view).setHeight(30).setWidth(30).setImageUrl(commodity.getImageUrl()).build().startFly(location, end_location);
                } else {
                    ArmsUtils.makeText(App.getApp(), "加入购物车成功！");
                }

            }

            @Override
            public void onError(Throwable t) {

                // On failure the dialog closes, the error is mapped to a display message, and the
                // callback gets false before the message is shown. super.onError then passes the
                // throwable on to the app's rxErrorHandler.
                if (dialog != null) dialog.dismiss();
                ParseErrorThrowableEntity entry = ApiErrorMapper.toErrorEntity(t);

                if (callback != null) callback.accept(false);
                ArmsUtils.makeText(App.getApp(), entry.getMsg());
                super.onError(t);
            }
        });
    }

    /**
     * Shows the process and quantity chooser for a commodity, or skips it when there is nothing to
     * choose. The dialog's buttons keep the shared refundReq map up to date, and the confirm
     * button hands everything to addShoppingCartDialog.
     */
    private static void init(final Activity view, final Map<String, String> refundReq, final IView iView, boolean isAddView, final int[] location, final int[] end_location, final ResultCallback<Boolean> callback, final Commodity finalInfo) {
        // An empty or null process list sends the request immediately with no dialog, so appendNum
        // stays "1" and no processId is sent.
        if (finalInfo.getProcessList() == null || finalInfo.getProcessList().size() == 0) {
            addShoppingCartDialog(view, null, finalInfo, refundReq, iView, isAddView, location, end_location, callback);
            return;
        }
        final Dialog dialog = new Dialog(view, R.style.ActionSheetDialogStyle);
        View inflate = LayoutInflater.from(view).inflate(R.layout.handling_dialog, null);
        //获取控件
        AutoFlowLayout flowLayout = inflate.findViewById(R.id.flowLayout);
        flowLayout.setLineCenter(false);
        flowLayout.setSingleLine(false);
        flowLayout.setMultiChecked(false);
        // Clears the flow layout so only the labels added below are shown.
        flowLayout.removeAllViews();
        //先把原来的禁选中
        for (int i = 0; i < finalInfo.getProcessList().size(); i++) {
            finalInfo.getProcessList().get(i).setSelected(false);
        }
        // Adds one label per process in list order, so a child's position in the flow layout
        // equals its index in the process list. The item click listener below relies on that.
        for (int i = 0; i < finalInfo.getProcessList().size(); i++) {
            View rootView = LayoutInflater.from(view).inflate(R.layout.item_label, null);
            TextView tvLabel = rootView.findViewById(R.id.tvLabel);
            tvLabel.setBackgroundResource(R.drawable.bg_rounded_corners);
            tvLabel.setText(finalInfo.getProcessList().get(i).getProcessName());
            tvLabel.setSelected(rootView.isSelected());
            flowLayout.addView(rootView);
        }
        inflate.findViewById(R.id.ivBtnCancel).setOnClickListener(view1 -> dialog.dismiss());
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_commodity);
        TextView tvName = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvPrice = (TextView) inflate.findViewById(R.id.tv_price);
        TextView tvPrice_y = (TextView) inflate.findViewById(R.id.tv_price_y);
        tvName.setText(finalInfo.getCommodityName() + " " + finalInfo.getCommoditySpec());
        // A time-limited promotion only counts while the current time is strictly between its
        // begin and end times. Example: price 10 and promotion price 8 during that window show
        // ¥8.00 with ¥10.00 struck through. A promotion price of 0, or of 10 or more, shows ¥10.00
        // alone. Outside the window setPrice decides instead.
        if (finalInfo.getIsLimitPromotion() == 1 && finalInfo.getLimitPromotionInfo() != null) {//限时促销
            long mTime = System.currentTimeMillis();//获取系统时间的毫秒时间戳
            if (finalInfo.getLimitPromotionInfo().getBeginTime() < mTime && mTime < finalInfo.getLimitPromotionInfo().getEndTime()) {//限时购开抢时
                if (finalInfo.getLimitPromotionInfo().getLimitPromotionPrice() == 0 || finalInfo.getLimitPromotionInfo().getLimitPromotionPrice() >= finalInfo.getPrice()) {
                    TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + DoubleUtil.formatToString(finalInfo.getPrice(), 2));
                    tvPrice_y.setVisibility(View.GONE);
                } else {
                    TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + DoubleUtil.formatToString(finalInfo.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                    tvPrice_y.setVisibility(View.VISIBLE);
                    TextViewUtils.setStrikeThroughText(tvPrice_y, "¥" + DoubleUtil.formatToString(finalInfo.getPrice(), 2));
                }
            } else {//非限时促销
                setPrice(tvPrice, tvPrice_y, finalInfo);
            }
        } else {
            // isPromotion 0 always shows the plain price. Any other value lets setPrice compare it
            // with the special price.
            if (finalInfo.getIsPromotion() == 0) {
                TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + DoubleUtil.formatToString(finalInfo.getPrice(), 2));
                tvPrice_y.setVisibility(View.GONE);

            } else {
                setPrice(tvPrice, tvPrice_y, finalInfo);
            }
        }
        ImageUtils.load(view, imageView, finalInfo.getImageUrl());

        // tvSum holds the quantity as text. The minus and plus buttons change it, and the confirm
        // button sends it as appendNum.
        TextView tvSum = (TextView) inflate.findViewById(R.id.tvSum);
        //确定
        inflate.findViewById(R.id.bt_confirm).setOnClickListener(view1 -> {


            // Takes the first process whose flag is set. Because the item click listener clears
            // all flags before setting one, at most one is set.
            String processId = null;
            List<Process> processList = finalInfo.getProcessList();
            if (processList != null) {
                for (int i = 0; i < processList.size(); i++) {
                    if (processList.get(i).isSelected()) {
                        processId = processList.get(i).getProcessId();
                        break;
                    }
                }
            }

            // Without a chosen process the dialog stays open and only a message is shown.
            if (processId == null) {
                iView.showMessage("请选择处理方式");
                return;
            }
            // Writes processId and the displayed quantity into the shared map, replacing the
            // default appendNum of "1".
            refundReq.put("processId", processId);
            refundReq.put("appendNum", tvSum.getText().toString());
            addShoppingCartDialog(view, dialog, finalInfo, refundReq, iView, isAddView, location, end_location, callback);

        });

        ImageView ivBtnSubtract = inflate.findViewById(R.id.ivBtnSubtract);
        // The minus button starts with its disabled-look icon. The click handlers switch it to the
        // active icon only while the quantity is above 1.
        ivBtnSubtract.setImageResource(R.drawable.icon_subtract_no);
        ivBtnSubtract.setOnClickListener(view1 -> {
            String amount = tvSum.getText().toString();
            // Empty quantity text is reset to "1" instead of being parsed.
            if (StringUtils.isEmpty(amount)) {

                tvSum.setText("1");
                ivBtnSubtract.setImageResource(R.drawable.icon_subtract_no);
                return;
            }
            int iAmount = 1;
            // Decrements only while the quantity is above 1, so it never drops below 1. Example:
            // "3" becomes "2" with the active icon, "2" becomes "1" with the disabled-look icon,
            // and "1" stays as it is.
            if (Integer.parseInt(amount) > 1) {
                String str = (Integer.parseInt(amount)) - 1 + "";
                tvSum.setText(str);
                iAmount = Integer.parseInt(str);

                if (iAmount > 1) {
                    ivBtnSubtract.setImageResource(R.drawable.icon_subtract);

                } else {
                    ivBtnSubtract.setImageResource(R.drawable.icon_subtract_no);
                }

            } else {
                ivBtnSubtract.setImageResource(R.drawable.icon_subtract_no);
            }
        });
        inflate.findViewById(R.id.ivBtnAdd).setOnClickListener(view1 -> {
            // Increments the displayed quantity with no upper limit. Starting from 1 or more, the
            // result is at least 2, so the minus icon turns active.
            String str = (Integer.parseInt(tvSum.getText().toString())) + 1 + "";
            tvSum.setText(str);
            int iAmount = Integer.parseInt(str);

            if (iAmount > 1) {
                ivBtnSubtract.setImageResource(R.drawable.icon_subtract);

            } else {
                ivBtnSubtract.setImageResource(R.drawable.icon_subtract_no);
            }
        });
        dialog.setContentView(inflate);
        Window dialogWindow = dialog.getWindow();
        // Puts the dialog at the bottom of the screen and, below, sets it to the full display
        // width by writing the window attributes back.
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获取屏幕宽度
        WindowManager m = view.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();   //宽度
        dialogWindow.setAttributes(p);     //设置生效
        // Keeps a single choice: every process flag is cleared, then the clicked position's flag
        // and its view are marked selected. The confirm button reads these flags.
        flowLayout.setOnItemClickListener((position, clickChildView) -> {
            for (int i = 0; i < finalInfo.getProcessList().size(); i++) {
                finalInfo.getProcessList().get(i).setSelected(false);
            }
            clickChildView.setSelected(true);
            finalInfo.getProcessList().get(position).setSelected(true);
        });
        dialog.show();
    }


    /**
     * Shows the special price, with the normal price struck through, only when the special price
     * is nonzero and lower. Example: price 12 and special 9 show ¥9.00 and a struck ¥12.00. A
     * special price of 0 or 12 shows ¥12.00 alone.
     */
    private static void setPrice(TextView tvPrice, TextView tvPrice_y, Commodity finalInfo) {
        if (finalInfo.getSpecialPrice() == 0 || finalInfo.getSpecialPrice() >= finalInfo.getPrice()) {
            TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + DoubleUtil.formatToString(finalInfo.getPrice(), 2));
            tvPrice_y.setVisibility(View.GONE);
        } else {
            TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + DoubleUtil.formatToString(finalInfo.getSpecialPrice(), 2));
            tvPrice_y.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(tvPrice_y, "¥" + DoubleUtil.formatToString(finalInfo.getPrice(), 2));
        }
    }

    /**
     * isPromotion is derived from the prices: 0 when price is below specialPrice, otherwise 1.
     * Example: price 10 and special 12 give 0. Price 10 and special 8 give 1, and setPrice then
     * shows ¥8.00. Equal prices also give 1, but setPrice still shows only the plain price.
     */
    private static Commodity getCommodity(HomeTabItem homeTabItem) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(homeTabItem.getCommodityId());
        commodity.setCommodityName(homeTabItem.getCommodityName());
        commodity.setCommoditySpec(homeTabItem.getCommoditySpec());
        commodity.setIsPromotion(homeTabItem.getPrice() < homeTabItem.getSpecialPrice() ? 0 : 1);
        commodity.setPrice(homeTabItem.getPrice());
        commodity.setSpecialPrice(homeTabItem.getSpecialPrice());
        commodity.setImageUrl(homeTabItem.getImageUrl());
        commodity.setProcessList(homeTabItem.getProcessList());
        commodity.setImageUrl(homeTabItem.getImageUrl());
        return commodity;
    }


    /**
     * Maps retail price to price and bargained price to special price. The promotion flag is taken
     * directly from getBargainedPriceViewType, and the thumbnail is used as the image.
     */
    private static Commodity getCommodity(CategoryCommodity categoryCommodity) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(categoryCommodity.getCommodityId());
        commodity.setCommodityName(categoryCommodity.getCommName());
        commodity.setCommoditySpec(categoryCommodity.getSaleSpec());
        commodity.setIsPromotion(categoryCommodity.getBargainedPriceViewType());
        commodity.setPrice(categoryCommodity.getRetailPrice());
        commodity.setSpecialPrice(categoryCommodity.getBargainedPrice());
        commodity.setImageUrl(categoryCommodity.getThumbnail());
        commodity.setProcessList(categoryCommodity.getProcessList());
        commodity.setImageUrl(categoryCommodity.getThumbnail());
        return commodity;
    }


    private static Commodity getCommodity(FlashListBean flashListBean) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(flashListBean.getCommodityId());
        commodity.setCommodityName(flashListBean.getCommodityName());
        commodity.setCommoditySpec(flashListBean.getCommoditySpec());
        // A null promotion type counts as a promotion (1), "0" gives 0, and any other text gives
        // 1. Null price strings become 0, while non-numeric text makes Double.parseDouble throw
        // NumberFormatException, which is not caught here.
        commodity.setIsPromotion(flashListBean.getPromotionType() == null ? 1 : flashListBean.getPromotionType().equals("0") ? 0 : 1);
        commodity.setPrice(flashListBean.getPrice() == null ? 0 : Double.parseDouble(flashListBean.getPrice()));
        commodity.setSpecialPrice(flashListBean.getSpecialPrice() == null ? 0 : Double.parseDouble(flashListBean.getSpecialPrice()));
        commodity.setImageUrl(flashListBean.getImageUrl());
        commodity.setProcessList(flashListBean.getProcessList());
        commodity.setImageUrl(flashListBean.getImageUrl());
        return commodity;
    }

    /**
     * Copies each field one to one, including the entry's own isPromotion flag.
     */
    private static Commodity getCommodity(CookbookGroupCommodityEntry eachCommodityList) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(eachCommodityList.getCommodityId());
        commodity.setCommodityName(eachCommodityList.getCommodityName());
        commodity.setCommoditySpec(eachCommodityList.getCommoditySpec());
        commodity.setIsPromotion(eachCommodityList.getIsPromotion());
        commodity.setPrice(eachCommodityList.getPrice());
        commodity.setSpecialPrice(eachCommodityList.getSpecialPrice());
        commodity.setImageUrl(eachCommodityList.getImageUrl());
        commodity.setProcessList(eachCommodityList.getProcessList());
        commodity.setImageUrl(eachCommodityList.getImageUrl());
        return commodity;

    }

    /**
     * Order detail lines are treated as never promoted, with special price 0 and the box gauge
     * used as the spec. Only the plain price is ever shown for them.
     */
    private static Commodity getCommodity(OrderDetailItems orderDetailItems) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(orderDetailItems.getCommodityId());
        commodity.setCommodityName(orderDetailItems.getCommodityName());
        commodity.setCommoditySpec(orderDetailItems.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(orderDetailItems.getPrice() == null ? 0 : Double.parseDouble(orderDetailItems.getPrice()));
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(orderDetailItems.getImageUrl());
        commodity.setProcessList(orderDetailItems.getProcessList());
        commodity.setImageUrl(orderDetailItems.getImageUrl());
        return commodity;
    }

    private static Commodity getCommodity(SearchInfo searchInfo) {
        Commodity commodity = new Commodity();
        commodity.setCommodityId(searchInfo.getCommodityId());
        commodity.setCommodityName(searchInfo.getName());
        commodity.setCommoditySpec(searchInfo.getSaleSpec());
        // A null price view type gives 0, and otherwise the string goes through Integer.parseInt.
        // Null retail or bargained price strings become 0, and any other text is parsed as a
        // double.
        commodity.setIsPromotion(searchInfo.getBargainedPriceViewType() == null ? 0 : Integer.parseInt(searchInfo.getBargainedPriceViewType()));
        commodity.setPrice(searchInfo.getRetailPrice() == null ? 0 : Double.parseDouble(searchInfo.getRetailPrice()));
        commodity.setSpecialPrice(searchInfo.getBargainedPrice() == null ? 0 : Double.parseDouble(searchInfo.getBargainedPrice()));
        commodity.setImageUrl(searchInfo.getThumbnail());
        commodity.setProcessList(searchInfo.getProcessList());
        commodity.setImageUrl(searchInfo.getThumbnail());
        return commodity;
    }

    /**
     * Same mapping as for order detail lines: no promotion, special price 0, the box gauge as
     * spec, and a null price string becoming 0.
     */
    private static Commodity getCommodity(OrderItems orderItems) {

        Commodity commodity = new Commodity();
        commodity.setCommodityId(orderItems.getCommodityId());
        commodity.setCommodityName(orderItems.getCommodityName());
        commodity.setCommoditySpec(orderItems.getBoxGauge());
        commodity.setIsPromotion(0);
        commodity.setPrice(orderItems.getPrice() == null ? 0 : Double.parseDouble(orderItems.getPrice()));
        commodity.setSpecialPrice(0);
        commodity.setImageUrl(orderItems.getImageUrl());
        commodity.setProcessList(orderItems.getProcessList());
        commodity.setImageUrl(orderItems.getImageUrl());
        return commodity;
    }

    /**
     * The id comes from getCommodityIdStr, the name from getCommodityAppName and the promotion
     * flag from getPromation. The default picture is used as the image.
     */
    private static Commodity getCommodity(HtmlCommodityExtity commodityExtity) {

        Commodity commodity = new Commodity();
        commodity.setCommodityId(commodityExtity.getCommodityIdStr());
        commodity.setCommodityName(commodityExtity.getCommodityAppName());
        commodity.setCommoditySpec(commodityExtity.getCommoditySpec());
        commodity.setIsPromotion(commodityExtity.getPromation());
        commodity.setPrice(commodityExtity.getCommodityPrice());
        commodity.setSpecialPrice(commodityExtity.getSpecialPrice());
        commodity.setImageUrl(commodityExtity.getDefaultPicUrl());
        commodity.setProcessList(commodityExtity.getProcessList());
        commodity.setImageUrl(commodityExtity.getDefaultPicUrl());
        return commodity;
    }

}
