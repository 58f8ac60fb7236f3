/*
 * Lists customer entries in a RecyclerView as one grouped block: each row shows a title, and its
 * background and divider depend on where the row falls, so first, middle, last and lone rows look
 * different. Clicks are forwarded with the row position to an optional listener registered through
 * setItemClickListener. The whole list can be swapped through setItems, which redraws every row.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.CustomerItem;

import java.util.ArrayList;
import java.util.List;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.CustomerViewHolder> {

    public Context context;
    /**
     * Starts empty, but the constructor replaces it with the caller's list, which may be null;
     * getItemCount then reports zero.
     */
    public List<CustomerItem> items = new ArrayList<>();

    public OnItemClickListener2 itemClickListener;
    public CustomerAdapter(Context ctx, List<CustomerItem> items) {
        this.context = ctx;
        this.items = items;
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_customer_list, parent, false);
        return new CustomerViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final CustomerViewHolder holder, final int position) {
        // Only the last row hides its divider, so rows stay separated without a trailing line
        // under the block.
        int count = items.size();
        if (count == position + 1) {
            holder.divider.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
        }
        // Background by position, e.g. with three items: row 0 gets item_bg, row 1 plain white and
        // row 2 item_bg_bottom. A lone item first takes item_bg and is then overridden below with
        // item_bg_single.
        if (position == 0) {
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_bg);
        } else if (position + 1 == items.size()) {
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_bg_bottom);
        } else {
            holder.backgroundLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        if(items.size() == 1){
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_bg_single);
        }
        holder.titleView.setText(items.get(position).getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the click happens, so one set after binding still
                // receives clicks; the reported position is the one this row was bound with.
                if (getItemClickListener() != null) {
                    getItemClickListener().onItemClick(v, position);
                }
            }
        });
    }

    public void setItems(List<CustomerItem> items) {
        // The new list is taken only while the current one is not null; otherwise the call does
        // nothing and no refresh is requested.
        if (this.items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    private OnItemClickListener2 getItemClickListener() {
        return itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Finds the title, background and divider views once per inflated row, so each bind only
     * updates them.
     */
    public class CustomerViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public LinearLayout backgroundLayout;

        public View divider;

        public CustomerViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_customer_title);
            backgroundLayout = itemView.findViewById(R.id.background_layout);

            divider = itemView.findViewById(R.id.divider);
        }
    }

    public interface OnItemClickListener2 {
        /**
         * @param position  item的位置
         */
        void onItemClick(View view, int position);
    }
}
