/*
 * Binds a list of CommoditiesBean items to item_shop_invalid rows that show products as no longer
 * available, each with its image, an optional processing label, name and spec, price, and a reason
 * text. The owner calls setCommodities, which copies the items into the adapter's own list and
 * rebinds every row. onCreateViewHolder and onBindViewHolder hand off to createItemViewHolder and
 * bindShopInvalidItem. A click on a row container goes to the listener set through
 * setOnItemClickListener, together with the row's bind-time position. The checkbox always shows
 * the unselected icon, and no click is wired to it.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import app.util.StringUtils;
import com.cyvitec.online_store.mvp.model.entity.CommoditiesBean;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopInvalidAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setCommodities copies into it instead of keeping the caller's
     * list, so later changes to the caller's list do not show until setCommodities is called
     * again.
     */
    private List<CommoditiesBean> commodities = new ArrayList<>();
    private Context context;

    private ShopInvalidClickListener listener;

    public ShopInvalidAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents and rebinds all rows. The argument must be non-null, because
     * ArrayList.addAll throws NullPointerException on null. An empty list leaves zero rows.
     */
    public void setCommodities(List<CommoditiesBean> commodities) {
        if (this.commodities != null) {
            this.commodities.clear();
            this.commodities.addAll(commodities);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only holder factory and there is a
        // single view type.
        bindShopInvalidItem((ShopInvalidViewHolder) holder, position);
    }

    public ShopInvalidViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_invalid, parent, false);
        return new ShopInvalidViewHolder(view);
    }

    /**
     * Fills every view from commodities.get(position). Where a view has two states, both branches
     * set it explicitly, because a recycled holder keeps whatever the previous row set.
     */
    public void bindShopInvalidItem(ShopInvalidViewHolder holder, final int position) {
        // item背景
        if (position + 1 == commodities.size()) {
            // The last row, for example position 2 of 3 items, gets bottom-rounded backgrounds on
            // the container and the grey layer and hides its divider. Other rows set the plain
            // drawables and show the divider.
            holder.container.setBackgroundResource(R.drawable.shop_round_bottom);
            holder.backgroundView.setBackgroundResource(R.drawable.shop_round_bottom_hui);
            holder.lineView.setVisibility(View.INVISIBLE);
        } else {
            holder.container.setBackgroundResource(R.drawable.shop_round_write);
            holder.backgroundView.setBackgroundResource(R.drawable.shop_round_center_hui);
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // 点击hook背景
        holder.checkBox.setImageResource(R.drawable.icon_unselect);
        // 图片
        String imgUrl = commodities.get(position).getImageUrl();
        // An empty URL skips Glide and shows the default image directly. Otherwise Glide shows the
        // same default while loading and on error, and caches both source and transformed images
        // on disk.
        if (StringUtils.isEmpty(imgUrl)) {
            holder.image.setImageResource(R.drawable.img_default_4);
        } else {
            Glide.with(context)
                    .load(commodities.get(position).getImageUrl())
                    .placeholder(R.drawable.img_default_4)
                    .error(R.drawable.img_default_4)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }
        // 标签
        String labelStr = commodities.get(position).getProcessName();
        // With no process name, the tab text is shown in place of the label. With one, the label
        // reads "处理方式：" (processing method) followed by the name.
        if (StringUtils.isEmpty(labelStr)) {
            holder.labelText.setVisibility(View.GONE);
            holder.tabText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.tabText.setVisibility(View.GONE);
            holder.labelText.setText("处理方式：" + commodities.get(position).getProcessName());
        }
        // 名称
        holder.nameText.setText(commodities.get(position).getCommodityName() + " " + commodities.get(position).getCommoditySpec());
        // 价格
        String price = commodities.get(position).getPrice();
        String oldPrice = commodities.get(position).getOriginPrice();
        // The current price text is always set, but only the sold-out case below leaves it
        // visible.
        holder.priceText.setText("¥" + price);
        // 判断商品失效原因
        String invalidate = commodities.get(position).getInvalidateType();
        // getInvalidateType must be non-null, or equals throws. "1" means sold out: the price
        // stays and the original price is struck through when it differs. "2" means removed from
        // sale and "3" means reselect; both hide the prices. Any other code sets none of these
        // views, so they keep what the holder showed last.
        if (invalidate.equals("1")) {
            holder.typeText.setText("已抢光");
            holder.priceText.setVisibility(View.VISIBLE);
            // This compares the price strings, not numbers: "9.9" and "9.90" count as different
            // and would show a struck-through original price.
            if (price.equals(oldPrice)) {
                holder.oldPriceText.setVisibility(View.INVISIBLE);
            } else {
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the line stays on this recycled view. It is only seen when the view is made
                // visible here.
                holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.oldPriceText.getPaint().setAntiAlias(true);
                holder.oldPriceText.setText("¥" + oldPrice);
                holder.oldPriceText.setVisibility(View.VISIBLE);
            }
        } else if (invalidate.equals("2")) {
            holder.typeText.setText("已下架");
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.oldPriceText.setVisibility(View.INVISIBLE);
        } else if (invalidate.equals("3")) {
            holder.typeText.setText("请重选");
            holder.priceText.setVisibility(View.INVISIBLE);
            holder.oldPriceText.setVisibility(View.INVISIBLE);
        }
        // 点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is fixed when the row is bound. setCommodities rebinds all rows, which
                // keeps it in step with the list.
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (commodities == null) {
            return 0;
        }
        return commodities.size();
    }

    /**
     * Looks up the row's child views once per inflated layout, so binding does not repeat
     * findViewById.
     */
    class ShopInvalidViewHolder extends RecyclerView.ViewHolder {

        public View backgroundView;// 背景
        public ImageView checkBox;// 点击hook
        public MultiImageView image;// 图片
        public TextView labelText;// 标签
        public RelativeLayout container;// 容器
        public TextView nameText;// 名称
        public TextView priceText;// 价格（现价）
        public TextView oldPriceText;// 价格（原价）
        public View lineView;// 下部分隔线
        public TextView tabText;// 标签
        public TextView typeText;// 类型

        public ShopInvalidViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbShopCart);
            image = itemView.findViewById(R.id.ivShopImg);
            labelText = itemView.findViewById(R.id.tvShopLabel);
            nameText = itemView.findViewById(R.id.tvShopName);
            priceText = itemView.findViewById(R.id.tvShopPrice);
            oldPriceText = itemView.findViewById(R.id.tvOldPrice);
            lineView = itemView.findViewById(R.id.tvLine);
            tabText = itemView.findViewById(R.id.tvTab);
            typeText = itemView.findViewById(R.id.tvShopType);
            container = itemView.findViewById(R.id.llInto);
            backgroundView = itemView.findViewById(R.id.vBg);
        }
    }

    /**
     * Receives the row container that was clicked and the row's index in commodities.
     */
    public interface ShopInvalidClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ShopInvalidClickListener listener) {
        this.listener = listener;
    }

}
