/*
 * Lists HaveJuanEntity coupons as expandable cards, each with a claim button whose label and color
 * follow the coupon's claim counts. onBindViewHolder fills in the amount, the texts and the expand
 * state. It then decides the button from isChecked, limitQuantity and the remaining stock, and
 * routes taps on the button and the arrow to one listener with the row position. setData swaps in
 * a new list and redraws every row, and getItemCount treats a null list as empty.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.HaveJuanEntity;

import java.util.List;

public class JuanHaveAdapter extends RecyclerView.Adapter<JuanHaveAdapter.JuanHaveViewHolder> {

    public Context context;
    public List<HaveJuanEntity> coupons;
    /**
     * Set through setListener; while it is null, taps on the button and the arrow are ignored.
     */
    public JuanHaveItemClickListener listener;

    public JuanHaveAdapter(Context context, List<HaveJuanEntity> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public JuanHaveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_juan_have_item, parent, false);
        JuanHaveViewHolder juanViewHolder = new JuanHaveViewHolder(view);
        return juanViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull JuanHaveViewHolder holder, int position) {
        // Amounts longer than two characters get size 36, and shorter ones get 40: "100" gets 36,
        // and "50" gets 40.
        if (coupons.get(position).getReduceAmount().length() > 2) {
            holder.amount.setTextSize(36f);
        } else {
            holder.amount.setTextSize(40f);
        }
        holder.amount.setText(coupons.get(position).getReduceAmount());

        holder.amountTips.setText(coupons.get(position).getCouponAmountTips());
        holder.couponName.setText(coupons.get(position).getCouponName());
        holder.shopType.setText(coupons.get(position).getShopTypeTips());
        holder.availableTime.setText(coupons.get(position).getAvailableTime());

        // The expanded flag drives the description, the arrow direction, the check drawable and
        // the card background together. Both branches set all four, so a recycled row is fully
        // reset.
        if (coupons.get(position).isShow()) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(coupons.get(position).getCouponDesc());

            holder.checkIcon.setImageResource(R.drawable.up_arrow_icon);
            holder.checkBackground.setBackgroundResource(R.drawable.check_circle);
            holder.background.setBackgroundResource(R.drawable.shape_content_background_photo);
        } else {
            holder.desc.setVisibility(View.GONE);

            holder.checkIcon.setImageResource(R.drawable.down_arrow_icon);
            holder.checkBackground.setBackgroundResource(R.drawable.check_circle_blank);
            holder.background.setBackgroundResource(R.drawable.shape_content_background_white);
        }

        //按钮文字
        int limitQuantity = coupons.get(position).getLimitQuantity();

        // When isChecked is true, the button always reads "已领完" in gray and no counts are
        // consulted.
        if (coupons.get(position).isChecked()) {
            holder.claimButton.setText("已领完");
            holder.claimButton.setTextColor(Color.parseColor("#999999"));
            holder.claimButton.setBackgroundResource(R.drawable.bg_border_all_gray);
        } else {
            // A positive limitQuantity gives the green "领取" button, and zero or below gives the
            // gray "已领取" one.
            if (limitQuantity > 0) {
                holder.claimButton.setText("领取");
                holder.claimButton.setTextColor(Color.parseColor("#9DCF27"));
                holder.claimButton.setBackgroundResource(R.drawable.bg_border_all_green);
            } else {
                holder.claimButton.setText("已领取");
                holder.claimButton.setTextColor(Color.parseColor("#999999"));
                holder.claimButton.setBackgroundResource(R.drawable.bg_border_all_gray);
            }
            // Remaining stock is the total minus the amount already claimed, and at zero or below
            // it overrides the label set just above with gray "已领完". For a total of 100 with 100
            // claimed, the button shows "已领完" even when limitQuantity is 3.
            int remainQuantity = coupons.get(position).getTotalQuantity() - coupons.get(position).getTotalGetQuantity();
            if (remainQuantity <= 0) {
                holder.claimButton.setText("已领完");
                holder.claimButton.setTextColor(Color.parseColor("#999999"));
                holder.claimButton.setBackgroundResource(R.drawable.bg_border_all_gray);
            }
        }

        //点击事件
        holder.claimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The arrow reports through the same listener and position as the claim button; only the
        // view argument differs.
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    /**
     * Stores the given list reference, then redraws all rows, since no finer-grained change
     * notification is sent.
     */
    public void setData(List<HaveJuanEntity> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Caches the card's child views, looked up once per inflated row.
     */
    public class JuanHaveViewHolder extends RecyclerView.ViewHolder {
        public ImageView checkIcon;
        public LinearLayout checkBackground;
        public RelativeLayout background;
        public TextView amount;
        public TextView amountTips;
        public TextView couponName;
        public TextView shopType;
        public TextView availableTime;
        public TextView desc;
        public TextView claimButton;

        public JuanHaveViewHolder(View itemView) {
            super(itemView);

            amount = itemView.findViewById(R.id.tv_coupon_amount);
            amountTips = itemView.findViewById(R.id.tv_amount_tips);
            couponName = itemView.findViewById(R.id.tv_coupon_name);
            shopType = itemView.findViewById(R.id.tv_shop_type);
            desc = itemView.findViewById(R.id.tv_coupon_desc);
            claimButton = itemView.findViewById(R.id.tv_get_ok);
            availableTime = itemView.findViewById(R.id.tv_coupon_date);
            checkIcon = itemView.findViewById(R.id.iv_arrow);
            checkBackground = itemView.findViewById(R.id.iv_check_ok);
            background = itemView.findViewById(R.id.coupon_check_background);
        }
    }

    /**
     * Interface item click listener.
     */
    public interface JuanHaveItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Set the click event listener on the item.
     */
    public void setListener(JuanHaveItemClickListener listener) {
        this.listener = listener;
    }
}
