/*
 * Binds each OrderItems entry to an item_goods_order row: name with box gauge, subtotal, unit
 * price, quantity, an optional after-sale line, a product image loaded with Glide and a gift
 * badge. The row background depends on the row's position, so the first row gets a head shape, the
 * last a bottom shape and the rest a middle shape, which together make one card.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;

import java.util.List;

/**
 * 商品列表Adapter
 */
public class OrderCommodityAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderItems, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Kept from the constructor; image loading in convert uses the base adapter's mContext
     * instead.
     */
    public Context context;

    public OrderCommodityAdapter(Context context, List<OrderItems> data) {
        super(R.layout.item_goods_order, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, OrderItems item) {
        helper.setText(R.id.tv_title, item.getCommodityName() + " " + item.getBoxGauge())
                .setText(R.id.tv_price_small, "¥" + item.getSubTotal())
                .setText(R.id.tv_gauge, "单价:¥" + item.getPrice())
                .setText(R.id.tv_num, "数量:" + item.getNum());
        // In this library's setGone the boolean means visible, so the after-sale line shows only
        // when a process name exists, labelled with the way the item is handled.
        if (StringUtils.isEmpty(item.getProcessName())){
            helper.setGone(R.id.tv_aftersale,false);
        }else {
            helper.setText(R.id.tv_aftersale,"处理方式："+item.getProcessName())
                    .setGone(R.id.tv_aftersale,true);
        }
        ImageView mImageView = helper.getView(R.id.imageView);
        // An empty URL sets the default image directly. Otherwise Glide shows that default as
        // placeholder and on error, and caches both the source and the resized image on disk.
        if (StringUtils.isEmpty(item.getImageUrl())) {
            mImageView.setImageResource(R.mipmap.ic_goods_detail_defult);
        } else {
            Glide.with(mContext)
                    .load(item.getImageUrl())
                    .placeholder(R.mipmap.ic_goods_detail_defult)
                    .error(R.mipmap.ic_goods_detail_defult)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mImageView);
        }

        TextView tvGift = helper.getView(R.id.tv_gift);
        int type = item.getCommodityType();
        // Commodity type 1 marks a gift and type 2 a gift voucher; any other type clears and hides
        // the badge, so a recycled row does not keep an old label.
        switch (type){
            case 1:
                tvGift.setText("赠品");
                tvGift.setVisibility(View.VISIBLE);
                break;
            case 2:
                tvGift.setText("赠品券");
                tvGift.setVisibility(View.VISIBLE);
                break;
            default:
                tvGift.setText("");
                tvGift.setVisibility(View.GONE);
                break;
        }

        // Position 0 is checked before the last-row test, so a one-item list gets only the head
        // shape. Example with 3 items: row 0 head, row 1 center, row 2 bottom.
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_coupon_item_head);
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_coupon_item_bottom);
        } else {
            helper.setBackgroundRes(R.id.rl_item, R.drawable.shape_coupon_item_center);
        }
    }
}
