/*
 * Binds SaleBean return records into act_my_sale_item rows. Each row shows a status badge, product
 * name, formatted application date, quantity, refund total, an optional handling method and a
 * Glide-loaded picture. context and items are public fields with no constructor to set them, so
 * they have to be assigned before the list is laid out: onCreateViewHolder inflates through
 * context and onBindViewHolder indexes items. Row taps go to the optional SaleItemClickListener
 * with the bound position.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DateFormatter;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.SaleBean;
import com.cyvitec.online_store.mvp.ui.widget.MultiImageView;

import java.util.List;

public class SaleAdapter extends RecyclerView.Adapter<SaleAdapter.SaleViewHolder> {
    public Context context;
    public List<SaleBean> items;
    public SaleItemClickListener itemClickListener;

    @NonNull
    @Override
    public SaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.act_my_sale_item, parent, false);
        return new SaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SaleViewHolder holder, int position) {
        // Only the first row shows top_divider; every later row hides it.
        if (position == 0) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        // Switching on a String throws NullPointerException when getStatus() returns null. Codes
        // 0, 1 and 2 mean pending, refunded and cancelled; 0 gets the yellow background, while 1
        // and 2 share the gray text color and background. The colors are opaque ARGB literals.
        switch (items.get(position).getStatus()){
            case "0":
                holder.statusText.setText("申请中");
                holder.statusText.setTextColor(0xFF9DCF27);
                holder.statusText.setBackgroundResource(R.drawable.round_s_yellow);
                break;
            case "1":
                holder.statusText.setText("已退款");
                holder.statusText.setTextColor(0xFF999999);
                holder.statusText.setBackgroundResource(R.drawable.round_s_gray);
                break;
            case "2":
                holder.statusText.setText("已取消");
                holder.statusText.setTextColor(0xFF999999);
                holder.statusText.setBackgroundResource(R.drawable.round_s_gray);
                break;
        }
        holder.nameText.setText(items.get(position).getCommodityAppName());
        // getReturnDate() is read as epoch milliseconds. parseLong runs before the try, so a
        // non-numeric value throws out of this method, and only failures from
        // DateFormatter.formatMillis are caught and printed.
        long timeSt=Long.parseLong(items.get(position).getReturnDate());
        try {
            holder.dateText.setText("申请日期:"+ DateFormatter.formatMillis(timeSt,"yyyy-MM-dd HH:mm"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.numberText.setText("数量:" + items.get(position).getNumber());
        // The refund label shows getTotalAmount() as returned, with only the yuan sign put in
        // front.
        holder.totalText.setText("退款:"+"\u00A5" + items.get(position).getTotalAmount());
        // A null process object hides the handling-method row; otherwise its name follows the
        // handling-method label.
        if (items.get(position).getProcess() == null) {
            holder.processText.setVisibility(View.GONE);
        } else {
            holder.processText.setText("处理方式：" + items.get(position).getProcess().getProcessName());
            holder.processText.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isEmpty(items.get(position).getCommodityPicUrl())) {
            holder.image.setImageResource(R.drawable.default_error);
        } else {
            Glide.with(context).load(items.get(position).getCommodityPicUrl())
                    .placeholder(R.drawable.default_error).error(R.drawable.default_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
        }
        // A new listener is set on each bind and keeps the position captured at that bind; with no
        // itemClickListener set, taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class SaleViewHolder extends RecyclerView.ViewHolder {
        public MultiImageView image;
        public TextView nameText;
        public TextView dateText;
        public TextView numberText;
        public TextView processText;
        public TextView totalText;
        public TextView statusText;
        public View divider;

        public SaleViewHolder(View itemView) {
            super(itemView);
            image = (MultiImageView) itemView.findViewById(R.id.commodity_image);
            nameText = (TextView) itemView.findViewById(R.id.name_text);
            statusText = itemView.findViewById(R.id.status_text);
            totalText = (TextView) itemView.findViewById(R.id.price_text);
            dateText = (TextView) itemView.findViewById(R.id.date_text);
            numberText = itemView.findViewById(R.id.num_text);
            processText = (TextView) itemView.findViewById(R.id.process_text);
            divider = itemView.findViewById(R.id.top_divider);
        }
    }

    /**
     * Receives the tapped row view and the position it was bound with.
     */
    public interface SaleItemClickListener {
        void onItemClick(View view, int position);
    }
}
