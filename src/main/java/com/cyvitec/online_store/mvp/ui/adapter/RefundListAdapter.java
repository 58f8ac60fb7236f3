/*
 * Renders order line items on a refund screen. Every row shows the commodity image, name with box
 * gauge, unit price, quantity, subtotal and processing method. Rows whose gift flag is "1" also
 * fill a gift block and hide the action area. Taps on the select icon, the refund text or the
 * action area all go to one listener with the row's position, and the listener tells them apart by
 * the tapped view. The adapter has no constructor, so its creator assigns context and items
 * directly before the list binds.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailItems;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class RefundListAdapter extends RecyclerView.Adapter<RefundListAdapter.RefundViewHolder> {
    /**
     * Used both to inflate rows and as the Glide request context, so it must be assigned before
     * the first row is created.
     */
    public Context context;
    /**
     * A null list means zero rows. Binding reads it by position, so replacing or shrinking it
     * needs a notify call.
     */
    public List<OrderDetailItems> items;
    /**
     * Optional. Each tap handler checks it for null, so taps before it is assigned do nothing.
     */
    public RefundItemClickListener listener;

    @Override
    @NonNull
    public RefundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund_order_detail, parent, false);
        return new RefundViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RefundViewHolder holder, final int position) {
        // The gift flag is compared as the string "1", so getIsGift must not return null. Only
        // gift rows fill the gift block; every row fills the commodity views, taps and divider below.
        if (items.get(position).getIsGift().equals("1")) {
            // 赠品
            holder.llAction.setVisibility(View.GONE);
            holder.llGift.setVisibility(View.VISIBLE);
            // The gift price is set twice in this block; the unit-price text below is the one that
            // stays.
            holder.tvGiftPrice.setText("¥" + items.get(position).getSubTotal());
            holder.tvGiftName.setText(items.get(position).getCommodityName() + "  " + items.get(position).getBoxGauge());
            String defaultPriceStr = items.get(position).getPrice();
            // For example, price "5.00" shows "¥ 5.00", with a space after the sign, unlike the
            // commodity subtotal format.
            holder.tvGiftPrice.setText("¥ " + defaultPriceStr);
            // An empty process name hides the gift process line. Otherwise the line shows the
            // label followed by the name.
            if (StringUtils.isEmpty(items.get(position).getProcessName())) {
                holder.tvGiftProcess.setVisibility(View.GONE);
            } else {
                holder.tvGiftProcess.setText("处理方式：" + items.get(position).getProcessName());
                holder.tvGiftProcess.setVisibility(View.VISIBLE);
            }

            if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
                holder.ivGiftImage.setImageResource(R.drawable.icon_default_image);
            } else {
                // The placeholder shows while the image loads, the error image on failure, and
                // DiskCacheStrategy.ALL caches both the source and the transformed image.
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivGiftImage);
            }

            // Gift rows always hide the label and note. The quantity reads "x " plus num, so num 2
            // shows "x 2".
            holder.tvGiftLabel.setVisibility(View.GONE);
            holder.tvGiftNote.setVisibility(View.GONE);
            holder.tvGiftQty.setText("x " + items.get(position).getNum());
            holder.tvGiftQty.setVisibility(View.VISIBLE);
        } else {
            // Recycled holders may come from either branch, so both branches set both visibilities
            // explicitly.
            holder.llAction.setVisibility(View.VISIBLE);
            holder.llGift.setVisibility(View.GONE);
        }
            // From here down runs for every row, gift or not.
            holder.tvSubTotal.setText("¥" + items.get(position).getSubTotal());

            holder.tvCommodityName.setText(items.get(position).getCommodityName() + " " + items.get(position).getBoxGauge());
            // Price "12.5" with num 3 shows "单价：¥12.5  数量：3".
            holder.tvUnitPrice.setText("单价：¥" + items.get(position).getPrice() + "  数量：" + items.get(position).getNum());
            if (StringUtils.isEmpty(items.get(position).getImageUrl())) {
                holder.ivCommodityImage.setImageResource(R.drawable.icon_default_image);
            } else {
                Glide.with(context).load(items.get(position).getImageUrl()).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivCommodityImage);
            }
            // Only a null name hides this line, while the gift line uses StringUtils.isEmpty
            // instead. An empty name here shows the label with nothing after it.
            if (items.get(position).getProcessName() == null) {
                holder.tvProcessMethod.setVisibility(View.GONE);
            } else {
                holder.tvProcessMethod.setText("处理方式：" + items.get(position).getProcessName());
                holder.tvProcessMethod.setVisibility(View.VISIBLE);
            }

            // All three handlers pass the same position captured at bind time, so the listener has
            // to check v to know which control was tapped.
            holder.ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            holder.tvRefund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });
            holder.llAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(v, position);
                    }
                }
            });

        // The last row hides its divider. With 3 items, only position 2 hides it, and every other
        // row shows it again after recycling.
        if (position == items.size() - 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class RefundViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView ivCommodityImage;
        public TextView tvCommodityName;
        public TextView tvUnitPrice;
        public TextView tvSubTotal;
        public ImageView ivSelect;
        public TextView tvRefund;
        public TextView tvProcessMethod;
        public TextView tvExtra;
        public TextView tvBadge;
        public LinearLayout llGift;
        public MultiImageView ivGiftImage;
        public TextView tvGiftName;
        public TextView tvGiftPrice;
        public TextView tvGiftLabel;
        public TextView tvGiftNote;
        public TextView tvGiftQty;
        public TextView tvGiftProcess;
        public View divider;
        public LinearLayout llAction;
        /**
         * Each view is looked up by id once per holder, and a lookup returns null if the inflated
         * layout lacks that id.
         */
        public RefundViewHolder(View itemView) {
            super(itemView);
            ivCommodityImage = itemView.findViewById(R.id.ivCommodityImage);
            tvCommodityName = itemView.findViewById(R.id.tvCommodityName);
            tvUnitPrice = itemView.findViewById(R.id.tvUnitPrice);
            tvSubTotal = itemView.findViewById(R.id.tvSubTotal);
            ivSelect = itemView.findViewById(R.id.ivSelect);
            tvRefund = itemView.findViewById(R.id.tvRefund);
            divider = itemView.findViewById(R.id.divider);
            llAction = itemView.findViewById(R.id.llAction);
            tvProcessMethod = itemView.findViewById(R.id.tvProcessMethod);
            tvExtra = itemView.findViewById(R.id.tvExtra);
            tvBadge = itemView.findViewById(R.id.tvBadge);
            llGift = itemView.findViewById(R.id.llGift);
            ivGiftImage = itemView.findViewById(R.id.ivGiftImage);
            tvGiftName = itemView.findViewById(R.id.tvGiftName);
            tvGiftPrice = itemView.findViewById(R.id.tvGiftPrice);
            tvGiftProcess = itemView.findViewById(R.id.tvGiftProcess);
            tvGiftQty = itemView.findViewById(R.id.tvGiftQty);
            tvGiftLabel = itemView.findViewById(R.id.tvGiftLabel);
            tvGiftNote = itemView.findViewById(R.id.tvGiftNote);
        }
    }

    /**
     * Receives the tapped view and the row position for the select, refund and action-area taps
     * alike.
     */
    public interface RefundItemClickListener {
        void onItemClick(View view, int position);
    }
}
