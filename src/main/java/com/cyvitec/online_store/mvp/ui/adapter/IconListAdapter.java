/*
 * Shows image urls as 60 dp square pictures with a 5 dp right gap. It reuses the item_img layout
 * and loads each url through ImageLoader2 with a default placeholder.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;

import java.util.List;

import ui.image.ImageLoader2;

/**
 * 订单/售后行里的商品图标条: one small square picture per image url.
 */
public class IconListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public IconListAdapter(@Nullable List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        ImageView image = helper.getView(R.id.iv_img_detail);
        // Density comes from the view's own resources, for example density 3 gives a 180 px square
        // and a 15 px gap.
        int size = (int) (60 * image.getResources().getDisplayMetrics().density);
        int gap = (int) (5 * image.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = size;
        lp.height = size;
        // The gap applies only when the parent gives margin params; otherwise only the size
        // changes.
        if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).rightMargin = gap;
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader2.loadImageWithPlaceholder(image.getContext(), image, url, R.drawable.icon_default_image);
    }
}
