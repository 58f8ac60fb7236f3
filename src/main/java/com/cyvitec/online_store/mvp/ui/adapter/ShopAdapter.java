/*
 * Binds a single-layout list of shops. Each row shows name, address, distance, an optional phone
 * line, a purchase tag, an in-range marker and a selection icon taken from the item's selected
 * flag.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Shop;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<Shop, BaseViewHolder> {
    public ShopAdapter(List<Shop> data) {
        super(R.layout.item_shop, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Shop item) {
        // setGone treats true as visible: the tag shows only for ifPurchase 1, the phone only for
        // a non-empty mobile, and the scanning marker only for withinRange 1.
        helper.setGone(R.id.tv_tag, item.getIfPurchase() == 1);
        helper.setText(R.id.tv_store_name, item.getShopName());
        helper.setText(R.id.tv_address, item.getRealDetailAddress());
        helper.setText(R.id.tv_distance, item.getDistance());
        helper.setGone(R.id.tv_phone, !StringUtils.isEmpty(item.getMobile()));
        // The "门店电话：" prefix is set even when the phone line is hidden.
        TextViewUtils.setTextConcat((TextView) helper.getView(R.id.tv_phone), "门店电话：", item.getMobile());
        helper.setGone(R.id.tv_scanning, item.getWithinRange() == 1);

        // The icon is set in both branches because holders are reused across rows.
        ImageView ivIcon = helper.getView(R.id.iv_image);
        if (item.isSelected()){
            ivIcon.setImageResource(R.drawable.icon_select);
        }else {
            ivIcon.setImageResource(R.drawable.icon_unselect);
        }
    }
}
