/*
 * Binds a shop-picking list with two row kinds registered in the constructor. Type 0 uses the shop
 * layout and type 1 a title layout whose text comes from the item's shop name. Each shop row shows
 * name, address, an optional phone line, a purchase tag, and a selected or unselected icon taken
 * from the item's selected flag.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import java.util.List;

public class SelectShopAdapter extends BaseMultiItemQuickAdapter<Shop, BaseViewHolder> {
    /**
     * The ids 0 and 1 must match both the item types the Shop rows report and the cases in
     * convert, or a row gets no matching layout or binder.
     */
    public SelectShopAdapter(@Nullable List<Shop> data) {
        super(data);
        addItemType(0, R.layout.item_select_shop);
        addItemType(1, R.layout.item_title);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Shop item) {
        // 0: shop entry, 1: section title
        switch (helper.getItemViewType()) {
            case 0:
                convertShopItem(helper, item);
                break;
            case 1:
                convertShopTitle(helper, item);
                break;
            default:
                break;
        }
    }

    public final void convertShopItem(BaseViewHolder helper, Shop item) {
        // setGone treats true as visible, so the tag appears only when ifPurchase equals 1 and is
        // removed from layout otherwise.
        helper.setGone(R.id.tv_tag, item.getIfPurchase() == 1);
        helper.setText(R.id.tv_store_name, item.getShopName());
        helper.setText(R.id.tv_address, item.getRealDetailAddress());
        // The phone line is shown only for a non-empty mobile, but its text is still set with the
        // "门店电话：" prefix either way.
        helper.setGone(R.id.tv_phone, !StringUtils.isEmpty(item.getMobile()));
        TextViewUtils.setTextConcat((TextView) helper.getView(R.id.tv_phone), "门店电话：", item.getMobile());
        ImageView ivIcon = helper.getView(R.id.iv_image);
        // Both branches set the icon so a reused row never keeps a stale selection mark.
        if (item.isSelected()) {
            ivIcon.setImageResource(R.drawable.icon_select);
        } else {
            ivIcon.setImageResource(R.drawable.icon_unselect);
        }
    }

    public final void convertShopTitle(BaseViewHolder helper, Shop item) {
        helper.setText(R.id.tv_title, item.getShopName());
    }
}
