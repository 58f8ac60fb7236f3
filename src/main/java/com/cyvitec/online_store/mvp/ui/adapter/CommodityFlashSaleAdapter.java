/*
 * Binds Commodity items into special-price column cards using the column card layout, each card as
 * wide as the screen width divided by 2.8. Here only soldOut == 0 counts as out of stock, so any
 * other value shows the cart control and badge. Flash-sale statuses 1, 3 and 4 are checked after
 * the stock block and hide the cart control whatever the stock.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.kit.common.util.PriceFormatter;
import app.util.SystemUtils;
import app.util.DensityUtils;
import app.util.CartItemHelper;
import app.util.TextViewUtils;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Commodity;

import java.util.List;

/**
 * 特价-列表适配器
 */

public class CommodityFlashSaleAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    public CommodityFlashSaleAdapter(Context context, List<Commodity> datas) {
        super(R.layout.item_commodity_column, datas);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        RelativeLayout rl_root = helper.getView(R.id.rl_column_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        // Example: a 1080px screen gives 1080 / 2.8 = 385.7, truncated to 385px.
        layoutParams.width = (int) (DensityUtils.getScreenWidth(context) / 2.8f);

        ImageView iv_commodity = helper.getView(R.id.iv_commodity);
        ImageLoader2.loadImage(context, iv_commodity, item.getImageUrl());

        helper.setText(R.id.tv_column_name, item.getCommodityName() + " " + item.getCommoditySpec());

        TextView tv_price_original = helper.getView(R.id.tv_column_price_original);
        TextView tv_price = helper.getView(R.id.tv_column_price);
        if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice() > 0) {
            tv_price_original.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getSpecialPrice(), 2));
            TextViewUtils.setStrikeThroughText(tv_price_original,
                    SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
        } else {
            // INVISIBLE rather than GONE keeps the original-price view's space, so the price stays
            // in the same place on every card.
            tv_price_original.setVisibility(View.INVISIBLE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
        }

        TextView iv_sold_out = helper.getView(R.id.tv_column_sold_out);
        TextView tv_cart_badge = helper.getView(R.id.tv_cart_badge);
        TextView iv_add_to_cart = helper.getView(R.id.tv_column_add_to_cart);
        // Out-of-stock rows clear the badge text, show the sold-out label, dim the image to alpha
        // 128 and drop the commodity's cached entry.
        if (item.getSoldOut() == 0) { //无货
            tv_cart_badge.setText("");
            tv_cart_badge.setVisibility(View.GONE);
            iv_add_to_cart.setVisibility(View.GONE);
            iv_sold_out.setVisibility(View.VISIBLE);
            iv_commodity.setImageAlpha(128);

            App.getApp().getCacheMap().remove(item.getCommodityId());
        } else {
            tv_cart_badge.setVisibility(View.VISIBLE);
            iv_add_to_cart.setVisibility(View.VISIBLE);
            iv_sold_out.setVisibility(View.GONE);
            iv_commodity.setImageAlpha(255);

            // Only the badge is filled from cart state here; no minimum-order hint is written.
            CartItemHelper.updateCartBadge(item.getCommodityId(), tv_cart_badge);
        }

        int flashSaleStatus = item.getFlashSaleStatus();
        // Must run after the stock block, because that block sets the cart control visible for
        // every stocked item.
        if (flashSaleStatus == 1 || flashSaleStatus == 3 || flashSaleStatus == 4) {
            //秒杀商品，隐藏购物车图标
            iv_add_to_cart.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_column_add_to_cart);
        // Tags the button with its image view for the click handler.
        helper.getView(R.id.tv_column_add_to_cart).setTag(iv_commodity);
    }

}
