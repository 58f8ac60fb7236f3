package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;

import java.util.List;

import app.util.SystemUtils;
import app.util.TextViewUtils;
import core.kit.common.util.PriceFormatter;
import ui.image.ImageLoader2;

/**
 * 首页分类标签下的商品瀑布流: picture, name, spec and price of each HomeTabItem. An advert item
 * (isAd 1) shows only its picture. The add-to-cart button is a child click whose tag is the
 * picture (the start of the fly-to-cart animation); it shows only while the item is in stock
 * (soldOut 1). The two extra constructor arguments are an optional header and footer view.
 */
public class HomeCommodityAdapter extends BaseQuickAdapter<HomeTabItem, BaseViewHolder> {

    public Context context;

    public HomeCommodityAdapter(Context context, @Nullable List<HomeTabItem> data, @Nullable View header, @Nullable View footer) {
        super(R.layout.item_commodity_recommend, data);
        this.context = context;
        if (header != null) addHeaderView(header);
        if (footer != null) addFooterView(footer);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeTabItem item) {
        ImageView picture = helper.getView(R.id.iv_recommend_commodity);
        ImageLoader2.loadImageWithPlaceholder(context, picture, item.getImageUrl(), R.drawable.bg_pic_default);

        boolean ad = item.getIsAd() == 1;
        boolean inStock = item.getSoldOut() == 1;
        helper.setGone(R.id.tv_recommend_name, !ad);
        helper.setGone(R.id.tv_spec, !ad);
        helper.setGone(R.id.tv_title, false);
        helper.setGone(R.id.tv_recommend_price, !ad);
        helper.setText(R.id.tv_recommend_name, item.getCommodityName() == null ? "" : item.getCommodityName());
        helper.setText(R.id.tv_spec, item.getCommoditySpec() == null ? "" : "规格:" + item.getCommoditySpec());

        TextView original = helper.getView(R.id.tv_recommend_price_original);
        boolean special = item.getSpecialPrice() > 0 && item.getSpecialPrice() < item.getPrice();
        String yuan = SystemUtils.getStringSafe(context, R.string.yuan);
        helper.setText(R.id.tv_recommend_price, yuan + PriceFormatter.format(special ? item.getSpecialPrice() : item.getPrice(), 2));
        if (special && !ad) {
            TextViewUtils.setStrikeThroughText(original, yuan + PriceFormatter.format(item.getPrice(), 2));
            original.setVisibility(View.VISIBLE);
        } else {
            original.setVisibility(View.GONE);
        }

        helper.setGone(R.id.tv_recommend_sold_out, !ad && !inStock);
        picture.setImageAlpha(ad || inStock ? 255 : 128);
        helper.setGone(R.id.tv_add_to_cart, !ad && inStock);
        helper.setGone(R.id.tv_cart_badge, false);
        helper.getView(R.id.tv_add_to_cart).setTag(picture);
        helper.addOnClickListener(R.id.tv_add_to_cart);
    }
}
