/*
 * Binds Commodity items into fixed-width column cards: square image, name, price with an optional
 * struck-through original, a sold-out overlay, and an add-to-cart control with a cart badge.
 * soldOut == 1 means in stock. Flash-sale statuses 1, 3 and 4 hide the cart control in both blocks
 * that set it. The add-to-cart view carries the commodity image view as its tag, and its clicks go
 * to the adapter's child-click listener.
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
 * 商品列表适配器
 */

public class CommodityColumnAdapter extends BaseQuickAdapter<Commodity, BaseViewHolder> {

    public Context context;

    public CommodityColumnAdapter(Context context, List<Commodity> datas) {
        super(R.layout.item_commodity_column, datas);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Commodity item) {
        // Available width is the screen width minus 60dp. For example, 1080px at 3x density gives
        // 1080 - 180 = 900.
        int screenWidth = DensityUtils.getScreenWidth(context) - DensityUtils.dp2px(60);

        RelativeLayout rl_root = helper.getView(R.id.rl_column_root);
        ViewGroup.LayoutParams layoutParams = rl_root.getLayoutParams();
        // Sized so about 3.1 cards fit across: 900 / 3.1 = 290.3, truncated to 290px.
        layoutParams.width = (int) (screenWidth / 3.1f);

        ImageView iv_commodity = helper.getView(R.id.iv_commodity);
        ImageLoader2.loadImage(context, iv_commodity, item.getImageUrl());
        // The image takes the card width for both sides, which makes it square.
        iv_commodity.getLayoutParams().width = layoutParams.width;
        iv_commodity.getLayoutParams().height = layoutParams.width;

        TextView iv_sold_out = helper.getView(R.id.tv_column_sold_out);
        if (item.getSoldOut() == 1) { //有货
            iv_sold_out.setVisibility(View.GONE);
            iv_commodity.setImageAlpha(255);
        } else {
            iv_sold_out.setVisibility(View.VISIBLE);
            // Out-of-stock images are drawn at alpha 128, about half opacity.
            iv_commodity.setImageAlpha(128);
        }

        helper.setText(R.id.tv_column_name, item.getCommodityName() + " " + item.getCommoditySpec());

        TextView tv_price_original = helper.getView(R.id.tv_column_price_original);
        TextView tv_price = helper.getView(R.id.tv_column_price);
        // The special price wins only when it is positive and below the regular price. Otherwise
        // the original-price view is gone and only the regular price shows.
        if (item.getSpecialPrice() < item.getPrice() && item.getSpecialPrice() > 0) {
            tv_price_original.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getSpecialPrice(), 2));
            TextViewUtils.setStrikeThroughText(tv_price_original,
                    SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
        } else {
            tv_price_original.setVisibility(View.GONE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getPrice(), 2));
        }

        // Visibility set here is decided again in the stock block below, which gives the final
        // state.
        TextView iv_add_to_cart = helper.getView(R.id.tv_column_add_to_cart);
        int flashSaleStatus = item.getFlashSaleStatus();
        if (flashSaleStatus == 1 || flashSaleStatus == 3 || flashSaleStatus == 4) {
            //秒杀商品，隐藏购物车图标
            iv_add_to_cart.setVisibility(View.GONE);
        } else {
            //无货时，不显示购物车按钮
            if (item.getSoldOut() == 1)
                iv_add_to_cart.setVisibility(View.VISIBLE);
            else
                iv_add_to_cart.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.tv_column_add_to_cart);
        // Stores the image view on the button, so the click handler can reach it from the clicked
        // view.
        helper.getView(R.id.tv_column_add_to_cart).setTag(iv_commodity);

        TextView tv_cart_badge = helper.getView(R.id.tv_cart_badge);
        // This block sets the cart button visible again when in stock, except for the flash-sale
        // statuses hidden above.
        if (item.getSoldOut() == 1) { //有货
            tv_cart_badge.setVisibility(View.VISIBLE);
            if (flashSaleStatus != 1 && flashSaleStatus != 3 && flashSaleStatus != 4)
                iv_add_to_cart.setVisibility(View.VISIBLE);
            CartItemHelper.updateCartBadge(item.getCommodityId(), tv_cart_badge);
            // The minimum-order hint is written into the add-to-cart text view itself.
            CartItemHelper.updateMinOrderHint(item.getCommodityId(), item.getMinOrderQuantity(), iv_add_to_cart);
        } else {
            tv_cart_badge.setText("");
            tv_cart_badge.setVisibility(View.GONE);
            iv_add_to_cart.setVisibility(View.GONE);

            // Removes any entry cached under this commodity id.
            App.getApp().getCacheMap().remove(item.getCommodityId());
        }
    }

}
