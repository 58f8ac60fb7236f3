/*
 * Shows order items in item_list_shop rows, each with image, name with box gauge, quantity, unit
 * price, line subtotal and an optional processing label. An item whose getIsGift() is not 0 is
 * drawn as a gift: the gift image and marker replace the normal image, and the subtotal reads
 * ¥0.00. onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and
 * bindShopListItem. A click on a row container goes to the registered listener with that row's
 * position.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import app.util.StringUtils;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter {

    /**
     * Orders and context are set by the constructor; row clicks go to the listener given to
     * setOnItemClickListener and do nothing while none is set.
     */
    private List<OrderItems> orders;
    private Context context;
    private ShopListClickListener listener;

    /**
     * Keeps the caller's list itself rather than a copy, so after changing that list the caller
     * must use one of this adapter's notify methods. A null list gives zero rows.
     */
    public ShopListAdapter(Context context, List<OrderItems> orders) {
        this.context = context;
        this.orders = orders;
    }

    public void setOnItemClickListener(ShopListClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only holder factory and there is a
        // single view type.
        bindShopListItem((ShopListViewHolder) holder, position);
    }

    public ShopListViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_list_shop, parent, false);
        return new ShopListViewHolder(view);
    }

    /**
     * getIsGift() of 0 is a regular item and any other value is a gift. Both branches set the
     * visibility of the image, gift image and gift marker, because recycled holders carry the
     * previous row's state.
     */
    public void bindShopListItem(ShopListViewHolder holder, final int position) {
        // 商品图片
        if (orders.get(position).getIsGift() == 0) {
            // Regular item: the subtotal comes from getSubTotal. The image loads into image, using
            // the default drawable for an empty URL, while loading and on error.
            holder.giftText.setVisibility(View.GONE);
            holder.sendImage.setVisibility(View.GONE);
            holder.image.setVisibility(View.VISIBLE);
            holder.sumPriceText.setText("¥" + orders.get(position).getSubTotal());
            String url = orders.get(position).getImageUrl();
            if (StringUtils.isEmpty(url)) {
                holder.image.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(context)
                        .load(orders.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.image);
            }
        } else {
            // Gift: the same image URL goes into sendImage instead, and the subtotal is fixed at
            // ¥0.00 whatever getSubTotal holds.
            holder.giftText.setVisibility(View.VISIBLE);
            holder.sendImage.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.GONE);
            holder.sumPriceText.setText("¥0.00");
            String url = orders.get(position).getImageUrl();
            if (StringUtils.isEmpty(url)) {
                holder.sendImage.setImageResource(R.drawable.img_default_4);
            } else {
                Glide.with(context)
                        .load(orders.get(position).getImageUrl())
                        .placeholder(R.drawable.img_default_4)
                        .error(R.drawable.img_default_4)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.sendImage);
            }
        }
        // 名称
        holder.nameText.setText(orders.get(position).getCommodityName() + "  " + orders.get(position).getBoxGauge());
        // 数量
        holder.numText.setText("x " + orders.get(position).getNum());
        // The unit price is prefixed "单价:" (unit price) and the yen sign; a price of 12.5 shows
        // 单价:¥12.5.
        holder.priceText.setText("单价:¥" + orders.get(position).getPrice());
        // 点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // position is the value captured at bind time.
                    listener.onItemClick(view, position);
                }
            }
        });
        // 最后一组商品取消底部分隔线
        if (position == orders.size() - 1) {
            // The last row, for example position 4 of 5 items, hides its divider. Other rows show
            // it again so that recycled holders stay correct.
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        // 标签
        String labelStr = orders.get(position).getProcessName();
        // When the process name is empty the label is removed from layout (GONE), not just hidden.
        if (StringUtils.isEmpty(labelStr)) {
            holder.labelText.setVisibility(View.GONE);
        } else {
            holder.labelText.setText("处理方式：" + orders.get(position).getProcessName());
            holder.labelText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    /**
     * Finds the row's child views once per inflated layout.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder {

        MultiImageView image;// 商品图片
        MultiImageView sendImage;// 赠品图片
        TextView nameText;// 商品信息
        TextView sumPriceText;// 商品合计价格
        TextView priceText;// 商品单价
        ImageView intoShopButton;// 进入店铺
        TextView intoAfterText;
        View line;// 分隔线
        LinearLayout container;// 容器
        TextView labelText;// 标签
        TextView giftText;// 赠品标识
        TextView numText;// 数量

        public ShopListViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivShopImg);
            sendImage = itemView.findViewById(R.id.ivShopImgSend);
            nameText = itemView.findViewById(R.id.tvShopName);
            sumPriceText = itemView.findViewById(R.id.tvSumShopPrice);
            priceText = itemView.findViewById(R.id.tvShopPrice);
            intoShopButton = itemView.findViewById(R.id.tvBtnIntoShop);
            intoAfterText = itemView.findViewById(R.id.tvBtnIntoAfter);
            line = itemView.findViewById(R.id.line);
            container = itemView.findViewById(R.id.llInto);
            labelText = itemView.findViewById(R.id.tvShopLabel);
            giftText = itemView.findViewById(R.id.tvZeng);
            numText = itemView.findViewById(R.id.tvShopNum);
        }
    }

    /**
     * Receives the row container that was clicked and the row's index in the orders list.
     */
    public interface ShopListClickListener {
        void onItemClick(View view, int position);
    }

}
