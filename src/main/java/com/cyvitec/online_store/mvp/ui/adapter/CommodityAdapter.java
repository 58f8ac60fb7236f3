/*
 * Binds CategoryCommodity items into commodity cards: thumbnail, name (with front tags in
 * fresh-shop mode), an optional title hint, a tag view, prices, promotion images and cart controls
 * that depend on stock. Stock decides which of the sold-out and add-to-cart images shows, and
 * whether the cart badge and minimum-order hint are filled from CartItemHelper. Out-of-stock items
 * are also removed from the App cache map by commodity id. Taps on the minimum-order hint go to
 * the adapter's child-click listener.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import core.kit.common.util.PriceFormatter;
import app.util.SystemUtils;
import app.util.StringUtils;
import app.util.CartItemHelper;
import app.util.TagImageHelper;
import app.util.TextViewUtils;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.CategoryCommodity;
import com.cyvitec.online_store.mvp.ui.widget.CommodityTagView;
import com.cyvitec.online_store.mvp.ui.widget.TagTextView;

import java.util.List;

/**
 * 商品列表适配器
 */

public class CommodityAdapter extends BaseQuickAdapter<CategoryCommodity, BaseViewHolder> {

    public Context context;

    /**
     * Every row uses the item_category_commodity layout.
     */
    public CommodityAdapter(Context context, List<CategoryCommodity> datas) {
        super(R.layout.item_category_commodity, datas);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryCommodity item) {
        ImageView iv_avatar = helper.getView(R.id.iv_avatar);
        ImageLoader2.loadImageWithPlaceholder(context, iv_avatar, item.getThumbnail(), R.drawable.bg_pic_default);

        TagTextView tv_name = (TagTextView) helper.getView(R.id.tv_commodity_name);
        if (TagImageHelper.isFreshShop()) {
            // Name and sale spec are joined with a space. In fresh-shop mode the front tag list is
            // rendered together with them.
            tv_name.setTags(item.getCommName() + " " + item.getSaleSpec(), item.getFrontTagList());
        } else {
            tv_name.setText(item.getCommName() + " " + item.getSaleSpec());
        }

        TextView tv_special_hint = helper.getView(R.id.tv_special_hint);
        // The hint is hidden for an empty title, so it takes no space.
        if (StringUtils.isEmpty(item.getTitle())) {
            tv_special_hint.setVisibility(View.GONE);
        } else {
            tv_special_hint.setText(item.getTitle());
            tv_special_hint.setVisibility(View.VISIBLE);
        }

        CommodityTagView tv_customer = (CommodityTagView) helper.getView(R.id.tv_customer);
        // The tag view receives both prices, the new-arrival flag, the price view type, the
        // promotion name and the customer tags, and decides its own display.
        tv_customer.setData(item.getRetailPrice(), item.getBargainedPrice(), item.isNewArrivaled(), item.getBargainedPriceViewType(), item.getPromotionName(), item.getCustTags());

        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_price_original = helper.getView(R.id.tv_price_original);
        // The discount shows only when 0 < bargained < retail. With bargained 9.9 and retail 12.5,
        // tv_price shows 9.9 and 12.5 is struck through. A bargained price of 0 or 15 shows only
        // the retail price and hides the original-price view.
        if (item.getBargainedPrice() > 0 && item.getBargainedPrice() < item.getRetailPrice()) {
            tv_price_original.setVisibility(View.VISIBLE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getBargainedPrice(), 2));
            TextViewUtils.setStrikeThroughText(tv_price_original,
                    SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getRetailPrice(), 2));
        } else {
            tv_price_original.setVisibility(View.GONE);
            TextViewUtils.setPriceWithDecimal(tv_price, SystemUtils.getStringSafe(context, R.string.yuan) + PriceFormatter.format(item.getRetailPrice(), 2));
        }

        //标签
        TagImageHelper.setCategoryTagImages(context, item,
                (ImageView) helper.getView(R.id.iv_first_order),
                (ImageView) helper.getView(R.id.iv_special_promotion),
                (ImageView) helper.getView(R.id.iv_hot_sale));

        TextView tv_cart_badge = helper.getView(R.id.tv_commodity_cart_badge);
        TextView tv_min_order_hint = helper.getView(R.id.tv_min_order_hint);
        if (!item.isHasStock()) {
            tv_cart_badge.setText("");
            tv_cart_badge.setVisibility(View.GONE);
            tv_min_order_hint.setVisibility(View.GONE);
            // setGone's flag means visible: the sold-out icon shows, the add image hides.
            helper.setGone(R.id.iv_sold_out, true);
            helper.setGone(R.id.iv_add_to_cart, false);

            // Removes any entry cached under this commodity id.
            App.getApp().getCacheMap().remove(item.getCommodityId());
        } else {
            tv_cart_badge.setVisibility(View.VISIBLE);
            tv_min_order_hint.setVisibility(View.VISIBLE);

            helper.setGone(R.id.iv_sold_out, false);
            helper.setGone(R.id.iv_add_to_cart, true);

            // Badge and hint content come from cart state looked up by commodity id; the hint also
            // uses the item's minimum order quantity.
            CartItemHelper.updateCartBadge(item.getCommodityId(), tv_cart_badge);
            CartItemHelper.updateMinOrderHint(item.getCommodityId(), item.getMinOrderQuantity(), tv_min_order_hint);
        }

        // Registered on every bind, so the adapter's child-click listener receives taps on the
        // hint.
        helper.addOnClickListener(R.id.tv_min_order_hint);
    }

}
