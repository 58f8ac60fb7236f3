/*
 * Binds selectable products to item_shop_normal rows: checkbox state, image, processing label,
 * stock warning, name and spec, quantity, price with a struck-through original, and a plus icon
 * that reflects isAbleAdd. setCommodities copies the items into the adapter's own list and rebinds
 * all rows, and onBindViewHolder hands off to bindShopNormalItem. Four views in each row
 * (checkbox, plus, minus and container) all report to the same onItemClick with the row position,
 * so the listener must tell them apart by the view it is given. The rows are drawn as one rounded
 * card: the first, middle and last rows get different backgrounds, and the last row's warning
 * strip is rounded at the bottom.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.cyvitec.online_store.mvp.model.entity.CommoditiesBean;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.ArrayList;
import java.util.List;

public class ShopNormalAdapter extends RecyclerView.Adapter {

    /**
     * The adapter owns this list. setCommodities copies into it, so later changes to the caller's
     * list only show after setCommodities is called again.
     */
    private List<CommoditiesBean> commodities = new ArrayList<>();
    private Context context;

    private ShopNormalClickListener listener;

    public ShopNormalAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the contents and rebinds all rows. A null argument makes ArrayList.addAll throw
     * NullPointerException, and an empty list leaves zero rows.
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
        bindShopNormalItem((ShopNormalViewHolder) holder, position);
    }

    public ShopNormalViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shop_normal, parent, false);
        return new ShopNormalViewHolder(view);
    }

    /**
     * The background, warning and divider choices depend on both position and list size, so the
     * list must not change between binds without a notify. Each view is set in both states because
     * holders are recycled.
     */
    public void bindShopNormalItem(ShopNormalViewHolder holder, final int position) {
        // item布局背景
        if (position == 0) {
            // Position 0 gets the top-rounded background, the last position the bottom-rounded
            // one, and every other row a plain one.
            holder.container.setBackgroundResource(R.drawable.shop_round_top);
        } else if (position + 1 == commodities.size()) {
            holder.container.setBackgroundResource(R.drawable.shop_round_bottom);
        } else {
            holder.container.setBackgroundResource(R.drawable.shop_round_write);
        }
        // 只有一个商品
        if (commodities.size() == 1) {
            // A single item is both first and last. With size 1, position 0 first gets the top
            // drawable above, which is then replaced by this center one.
            holder.container.setBackgroundResource(R.drawable.shop_round_center);
        }
        // 商品图片
        String imgUrl = commodities.get(position).getImageUrl();
        // An empty URL shows the default image directly. Otherwise Glide uses the same default
        // while loading and on error, and caches to disk.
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
        // With no process name, the tab text shows in place of the label. Otherwise the label
        // reads "处理方式：" (processing method) plus the name.
        if (StringUtils.isEmpty(labelStr)) {
            holder.labelText.setVisibility(View.GONE);
            holder.tabText.setVisibility(View.VISIBLE);
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.tabText.setVisibility(View.GONE);
            holder.labelText.setText("处理方式：" + commodities.get(position).getProcessName());
        }

        // +背景图
        if (commodities.get(position).isAbleAdd()) {
            // isAbleAdd only changes the plus icon; the plus click is still sent to the listener
            // either way.
            holder.addButton.setImageResource(R.drawable.icon_add);
        } else {
            holder.addButton.setImageResource(R.drawable.icon_add_an);
        }
        // 预警背景
        if ((position + 1) == commodities.size()) {
            // The last row's warning strip uses a bottom-rounded drawable. Other rows get a flat
            // ARGB colour whose leading 26 is the alpha, giving a translucent red.
            holder.warningText.setBackgroundResource(R.drawable.red_round_bottom);
        } else {
            holder.warningText.setBackgroundColor(Color.parseColor("#26ff0000"));
        }
        // 预警商品
        if (StringUtils.isEmpty(commodities.get(position).getStockWarningTips())) {
            // The divider shows only when there is no stock warning, because the warning strip
            // takes its place. The last-row rule below overrides this.
            holder.warningText.setVisibility(View.GONE);
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
            holder.warningText.setVisibility(View.VISIBLE);
            holder.warningText.setText(commodities.get(position).getStockWarningTips());
        }
        // 预警商品影响分隔线
        if ((position + 1) == commodities.size()) {
            // The last row never shows a divider, whether or not it has a warning.
            holder.line.setVisibility(View.GONE);
        }
        // 选择框背景
        if (commodities.get(position).getCheckStatus() == 0) {
            // A check status of 0 means unchecked; any other value shows the selected icon.
            holder.checkBox.setImageResource(R.drawable.icon_unselect);
        } else {
            holder.checkBox.setImageResource(R.drawable.icon_select);
        }
        // 名称
        holder.nameText.setText(commodities.get(position).getCommodityName() + " " + commodities.get(position).getCommoditySpec());
        // 数量
        holder.numText.setText(commodities.get(position).getNum() + "");
        // 价格
        String price = commodities.get(position).getPrice();
        String oldPrice = commodities.get(position).getOriginPrice();
        holder.priceText.setText("¥" + price);
        // This compares the price strings, not numbers: "5.0" against "5" counts as a difference
        // and shows the struck-through original.
        if (price.equals(oldPrice)) {
            holder.oldPriceText.setVisibility(View.INVISIBLE);
        } else {
            // setFlags replaces the paint's flags with strike-through plus anti-aliasing, and they
            // persist on the recycled view. The text is only seen when made visible here.
            holder.oldPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            holder.oldPriceText.getPaint().setAntiAlias(true);
            holder.oldPriceText.setText("¥" + oldPrice);
            holder.oldPriceText.setVisibility(View.VISIBLE);
        }

        // 点击选择框
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The checkbox, plus, minus and container listeners all make this same call;
                    // only the view passed in tells them apart.
                    listener.onItemClick(view, position);
                }
            }
        });
        // 点击 +加号
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // 点击 -减号
        holder.subtractButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(view, position);
                }
            }
        });
        // 点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Finds the row's child views once per inflated layout.
     */
    class ShopNormalViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkBox;// 点击hook
        public MultiImageView image;// 图片
        public ImageView addButton;// 点击 +加号按钮
        public ImageView subtractButton;// 点击 -减号按钮
        public TextView labelText;// 标签
        public TextView nameText;// 名称
        public TextView priceText;// 价格（现价）
        public TextView oldPriceText;// 价格（原价）
        public TextView numText;// 数量
        public View line;// 分隔线
        public TextView tabText;// 标签
        private TextView warningText; // 预警提示
        public LinearLayout container;// 容器

        public ShopNormalViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cbShopNormal);
            image = itemView.findViewById(R.id.ivShopImg);
            addButton = itemView.findViewById(R.id.ivBtnAdd);
            subtractButton = itemView.findViewById(R.id.ivBtnSubtract);
            labelText = itemView.findViewById(R.id.tvShopLabel);
            nameText = itemView.findViewById(R.id.tvShopName);
            priceText = itemView.findViewById(R.id.tvShopPrice);
            oldPriceText = itemView.findViewById(R.id.tvOldPrice);
            numText = itemView.findViewById(R.id.tvSum);
            line = itemView.findViewById(R.id.tvLine);
            tabText = itemView.findViewById(R.id.tvTab);
            container = itemView.findViewById(R.id.llInto);
            warningText = itemView.findViewById(R.id.tvWarningTips);
        }
    }

    /**
     * view is whichever of checkBox, addButton, subtractButton or container was clicked, and
     * position indexes the adapter's list.
     */
    public interface ShopNormalClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ShopNormalClickListener listener) {
        this.listener = listener;
    }
}
