/*
 * Lists DeliveryTimesEntity delivery times as single-line rows, coloring checked entries green and
 * the rest dark gray. Taps go to the listener with the row position, and setData replaces the list
 * and rebinds every row. The adapter only reads isChecked, so which entry is checked is decided
 * outside it.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.DeliveryTimesEntity;

import java.util.List;

public class ListRightAdapter extends RecyclerView.Adapter<ListRightAdapter.ListRightViewHolder> {

    public Context context;
    public List<DeliveryTimesEntity> items;
    /**
     * Set through setListener; while it is null, row taps are ignored.
     */
    public ListRightItemClickListener listener;

    public ListRightAdapter(Context context, List<DeliveryTimesEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public ListRightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.activity_list_right_item, parent, false);
        ListRightViewHolder listRightViewHolder = new ListRightViewHolder(v);
        return listRightViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ListRightViewHolder holder, int position) {
        holder.label.setText(items.get(position).getDeliveryOnlyTimeDisplay());

        // Both branches set a color, so a recycled row does not keep the highlight of an earlier
        // checked entry.
        if (items.get(position).isChecked()) {
            holder.label.setTextColor(Color.parseColor("#9DCF27"));
        } else {
            holder.label.setTextColor(Color.parseColor("#333333"));
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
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
        return items == null ? 0 : items.size();
    }

    /**
     * Binding is the only place in this adapter where the checked color is applied, so this full
     * refresh is how changed flags or a new list become visible.
     */
    public void setData(List<DeliveryTimesEntity> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public class ListRightViewHolder extends RecyclerView.ViewHolder {

        public TextView label;

        public ListRightViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tv_right_time);
        }
    }

    /**
     * Interface item click listener.
     */
    public interface ListRightItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Set the click event listener on the item.
     */
    public void setListener(ListRightItemClickListener listener) {
        this.listener = listener;
    }

}
