/*
 * Binds home recommendation items into one row layout, with optional header and footer views added
 * at construction. convert loads the image, then either shows the picture alone for an ad or fills
 * the name, subtitle, spec, price and stock state. The price text depends on how the special price
 * compares with the price. The add-to-cart button is a child click that carries the row's image as
 * its tag. An item whose soldOut is not 1 is removed from the app's shared cache map. Any other
 * item gets its cart badge and minimum-order hint from CartItemHelper.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.common.util.PriceFormatter;
import app.util.SystemUtils;
import app.util.CartItemHelper;
import app.util.TextViewUtils;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;

import java.util.List;

/**
 * 推荐-列表适配器 (首页商品瀑布流; header/footer may be null)
 */

public class HomeCommodityAdapter extends BaseQuickAdapter<HomeTabItem, BaseViewHolder> {

    public Context context;

    public HomeCommodityAdapter(Context context, List<HomeTabItem> datas, View header, View footer) {
        super(R.layout.item_commodity_recommend, datas);
        this.context = context;
        // Header and footer are added only when given, so either may be null.
        if (header != null) addHeaderView(header);
        if (footer != null) addFooterView(footer);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeTabItem item) {
        ImageView iv_commodity = helper.getView(R.id.iv_recommend_commodity);
        ImageLoader2.loadImage(context, iv_commodity, item.getImageUrl());

        // 广告(isAd 1)只显示图片
        boolean ad = item.getIsAd() == 1;
        // All text and cart views are hidden for ads and shown otherwise; for non-ads the later
        // steps then set several of them again one by one.
        for (int id : new int[]{R.id.tv_recommend_name, R.id.tv_title, R.id.tv_spec, R.id.tv_recommend_price,
                R.id.tv_recommend_price_original, R.id.tv_recommend_sold_out, R.id.tv_add_to_cart, R.id.tv_cart_badge}) {
            helper.setGone(id, !ad);
        }
        if (ad) {
            // Alpha is reset because a recycled holder may still be dimmed from an earlier item.
            iv_commodity.setImageAlpha(255);
            return;
        }

        TextView iv_sold_out = helper.getView(R.id.tv_recommend_sold_out);
        // soldOut 1 hides the label and keeps the image opaque. Any other value shows the label
        // and dims the image to 128 of 255, about half.
        if (item.getSoldOut() == 1) { //有货
            iv_sold_out.setVisibility(View.GONE);
            iv_commodity.setImageAlpha(255);
        } else {
            iv_sold_out.setVisibility(View.VISIBLE);
            iv_commodity.setImageAlpha(128);
        }

        helper.setText(R.id.tv_recommend_name, item.getCommodityName());
        helper.setText(R.id.tv_title, item.getCommoditySubName());
        helper.setText(R.id.tv_spec, "规格:" + item.getCommoditySpec());

        TextView tv_price_original = helper.getView(R.id.tv_recommend_price_original);
        // The special price is used only when it is positive and below the price. For example,
        // price 12 with special 9.9 takes this branch. Special 0, or special 12 against price 12,
        // falls to the plain branch.
        if (item.getSpecialPrice() > 0 && item.getPrice() > item.getSpecialPrice()) {
            helper.setText(R.id.tv_recommend_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getSpecialPrice(), 2));
            if (item.getPrice() > 0) {
                tv_price_original.setText("/" + item.getPrice());
                TextViewUtils.setStrikeThroughText(tv_price_original,
                        SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
            } else {
                tv_price_original.setText("");
            }
            tv_price_original.setVisibility(View.VISIBLE);
        } else {
            // A price of 0 or less leaves the price text empty.
            if (item.getPrice() > 0) {
                helper.setText(R.id.tv_recommend_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
            } else {
                helper.setText(R.id.tv_recommend_price, "");
            }
            tv_price_original.setText("");
            tv_price_original.setVisibility(View.GONE);
        }

        TextUtils.isEmpty(item.getCommodityUnitName());

        helper.addOnClickListener(R.id.tv_add_to_cart);
        // The row's image travels on the button's tag, so a child-click handler can reach this
        // row's picture from the button alone.
        helper.getView(R.id.tv_add_to_cart).setTag(iv_commodity);

        // Visible only when soldOut is 1; the branch below sets the same visibility again.
        helper.setGone(R.id.tv_add_to_cart, item.getSoldOut() == 1); //有货


        TextView tv_cart_badge = helper.getView(R.id.tv_cart_badge);
        TextView tv_add_to_cart = helper.getView(R.id.tv_add_to_cart);
        if (item.getSoldOut() != 1) { //无货
            tv_cart_badge.setText("");
            tv_cart_badge.setVisibility(View.GONE);
            tv_add_to_cart.setVisibility(View.GONE);

            // Drops this commodity's entry, keyed by commodity id, from the app-wide cache map
            // each time the item is bound with soldOut other than 1.
            App.getApp().getCacheMap().remove(item.getCommodityId());
        } else {
            tv_cart_badge.setVisibility(View.VISIBLE);
            tv_add_to_cart.setVisibility(View.VISIBLE);
            // Badge and hint are derived only from the commodity id and its minimum order
            // quantity, through CartItemHelper.
            CartItemHelper.updateCartBadge(item.getCommodityId(), tv_cart_badge);
            CartItemHelper.updateMinOrderHint(item.getCommodityId(), item.getMinOrderQuantity(), tv_add_to_cart);
        }
    }

}
