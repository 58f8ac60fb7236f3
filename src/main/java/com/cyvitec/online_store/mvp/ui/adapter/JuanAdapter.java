/*
 * Renders CouponListEntity coupons as selectable, expandable cards in a RecyclerView. Each bind
 * reads the entity's isAvailable, isShow and isChecked flags and sets every affected view in both
 * branches, so a recycled row never keeps another coupon's state. Taps on the card area and on the
 * arrow both go to one listener with the row position, and the view passed along is the only thing
 * that differs between them. The adapter changes no entity flags itself, so any change the
 * listener makes appears only after the adapter is notified and rebinds.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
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
import com.cyvitec.online_store.mvp.model.entity.CouponListEntity;

import java.util.List;

public class JuanAdapter extends RecyclerView.Adapter<JuanAdapter.JuanViewHolder> {

    public Context context;
    public List<CouponListEntity> coupons;
    /**
     * Set through setListener; while it is null, both kinds of tap are ignored.
     */
    public JuanItemClickListener listener;

    public JuanAdapter(Context context, List<CouponListEntity> coupons) {
        this.context = context;
        this.coupons = coupons;
    }

    @NonNull
    @Override
    public JuanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_juan_item, parent, false);
        JuanViewHolder juanViewHolder = new JuanViewHolder(view);
        return juanViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull JuanViewHolder holder, int position) {
        // Unavailable coupons get a visible overlay mask, and available ones have it hidden.
        if (coupons.get(position).isAvailable()) {
            holder.unavailableMask.setVisibility(View.GONE);
        } else {
            holder.unavailableMask.setVisibility(View.VISIBLE);
        }

        // Amounts longer than two characters use the smaller size 36: "100" gets 36, and "50" gets
        // 40.
        if (coupons.get(position).getReduceAmount().length() > 2) {
            holder.amount.setTextSize(36f);
        } else {
            holder.amount.setTextSize(40f);
        }
        holder.amount.setText(coupons.get(position).getReduceAmount());

        // Expanded cards show the description, an up arrow and the photo background, while
        // collapsed cards hide the description and show a down arrow on white. The check drawable
        // depends on both flags: expanded cards use check_circle_selected or check_circle, and
        // collapsed cards use check_circle_full or check_circle_blank.
        if (coupons.get(position).isShow()) {
            holder.desc.setVisibility(View.VISIBLE);
            holder.desc.setText(coupons.get(position).getCouponDesc());

            holder.checkIcon.setImageResource(R.drawable.up_arrow_icon);
            if (coupons.get(position).isChecked()) {
                holder.checkBox.setBackgroundResource(R.drawable.check_circle_selected);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.check_circle);
            }
            holder.checkBackground.setBackgroundResource(R.drawable.shape_content_background_photo);
        } else {
            holder.desc.setVisibility(View.GONE);

            holder.checkIcon.setImageResource(R.drawable.down_arrow_icon);
            if (coupons.get(position).isChecked()) {
                holder.checkBox.setBackgroundResource(R.drawable.check_circle_full);
            } else {
                holder.checkBox.setBackgroundResource(R.drawable.check_circle_blank);
            }
            holder.checkBackground.setBackgroundResource(R.drawable.shape_content_background_white);
        }

        holder.amountTips.setText(coupons.get(position).getCouponAmountTips());
        holder.couponName.setText(coupons.get(position).getCouponName());
        holder.couponDate.setText(coupons.get(position).getCouponDate());

        //点击事件
        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

        // The arrow uses the same callback and position as the card area; only the view argument
        // differs.
        holder.checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Holds the card's child views, found once when the row is inflated.
     */
    public class JuanViewHolder extends RecyclerView.ViewHolder {

        public ImageView checkIcon;
        public LinearLayout checkBox;
        public LinearLayout clickArea;
        public RelativeLayout container;
        public RelativeLayout checkBackground;
        public TextView amount;
        public TextView amountTips;
        public TextView couponName;
        public TextView couponDate;
        public TextView desc;
        public View unavailableMask;

        public JuanViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.juan_item);
            amount = itemView.findViewById(R.id.tv_coupon_amount);
            amountTips = itemView.findViewById(R.id.tv_amount_tips);
            couponName = itemView.findViewById(R.id.tv_coupon_name);
            couponDate = itemView.findViewById(R.id.tv_coupon_date);
            unavailableMask = itemView.findViewById(R.id.iv_background_mask);
            checkIcon = itemView.findViewById(R.id.iv_arrow);
            desc = itemView.findViewById(R.id.tv_coupon_desc);
            clickArea = itemView.findViewById(R.id.ll_click_area);
            checkBackground = itemView.findViewById(R.id.coupon_check_background);
            checkBox = itemView.findViewById(R.id.iv_check_ok);
        }
    }

    /**
     * Interface item click listener.
     */
    public interface JuanItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Set the click event listener on the item.
     */
    public void setListener(JuanItemClickListener listener) {
        this.listener = listener;
    }
}
