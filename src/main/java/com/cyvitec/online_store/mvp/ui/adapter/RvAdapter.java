/*
 * Shows groups of OrderItems, one row per group. Each row holds a nested vertical RecyclerView
 * whose RvvAdapter gets that group's inner list and its group index. Rows are inflated from
 * item_list_preson and bound with ButterKnife when the holder is created. Only the last row shows
 * its vBottom view.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.OrderItems;

import java.util.ArrayList;

public class RvAdapter extends RecyclerView.Adapter {
    /**
     * The outer list has one entry per row, and each inner list holds the order items of that row.
     */
    private ArrayList<ArrayList<OrderItems>> groups;
    private Context context;

    public RvAdapter(Context context, ArrayList<ArrayList<OrderItems>> groups) {
        this.context = context;
        this.groups = groups;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return createGroupHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int groupPosition) {
        bindGroupHolder((ViewHolder) holder, groupPosition);
    }

    public ViewHolder createGroupHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_preson, parent, false);
        return new ViewHolder(view);
    }

    public void bindGroupHolder(ViewHolder holder, int groupPosition) {
        // Each bind refills the holder's own list with every group of the adapter, copying
        // references to the same inner lists. The group for this row is then read from that copy.
        holder.groups.clear();
        holder.groups.addAll(groups);
        // The layout manager is created once per holder. Every bind gives a new child adapter the
        // inner list of the group now bound.
        if (holder.childAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.rvItemItem.setLayoutManager(manager);
        }
        holder.childAdapter = new RvvAdapter(context, holder.groups.get(groupPosition),groupPosition);
        holder.rvItemItem.setAdapter(holder.childAdapter);
        // With three groups, only position 2 satisfies position+1 == size and shows vBottom. Other
        // rows hide it as GONE.
        if (groupPosition+1 == groups.size()){
            holder.vBottom.setVisibility(View.VISIBLE);
        }else {
            holder.vBottom.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single fixed view type means every row shares the same pool of holders.
        return 100;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Per-holder list of all groups, cleared and refilled on every bind.
         */
        private ArrayList<ArrayList<OrderItems>> groups = new ArrayList<ArrayList<OrderItems>>();
        /**
         * Null until the first bind. That null is what tells bindGroupHolder to set the layout
         * manager once.
         */
        private RvvAdapter childAdapter;
        @BindView(R.id.rv_item)
        RecyclerView rvItemItem;
        @BindView(R.id.vBottom)
        View vBottom;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
