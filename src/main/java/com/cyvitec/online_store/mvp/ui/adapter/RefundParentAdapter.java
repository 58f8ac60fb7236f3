/*
 * Shows refund items in groups. Each outer row holds a nested vertical list driven by a
 * RefundSonAdapter built for the group at that row's position, with the position and a span value
 * passed through. setGroups swaps the whole outer list and redraws every row.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.RefundItems;

import java.util.ArrayList;
import java.util.List;

public class RefundParentAdapter extends RecyclerView.Adapter<RefundParentAdapter.ViewHolder> {
    public Context context;
    /**
     * The empty default is replaced by the constructor argument. A null list gives zero rows.
     */
    public List<List<RefundItems>> groups = new ArrayList<>();
    public int sonSpan;

    public RefundParentAdapter(Context context, List<List<RefundItems>> groups, int sonSpan) {
        this.context = context;
        this.groups = groups;
        this.sonSpan = sonSpan;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refund_parent, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Every bind copies all groups into the holder's list and then takes the one at position.
        // For example, with 3 groups, position 1 gets the second group.
        holder.getSonItems().clear();
        holder.getSonItems().addAll(groups);
        // The layout manager is set up once per holder. Every bind builds a new nested adapter
        // for the group at the bound position.
        if (holder.getSonAdapter() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(context);
            holder.rvItemItem.setLayoutManager(manager);
        }
        // The raw List cast is needed because getSonItems returns a raw List. The new adapter also
        // replaces whatever this holder showed before.
        holder.setSonAdapter(new RefundSonAdapter(context, (List) holder.getSonItems().get(position), position, sonSpan));
        holder.rvItemItem.setAdapter(holder.getSonAdapter());
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant view type means every outer row comes from one holder pool.
        return 100;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_item_item)
        public RecyclerView rvItemItem;

        public RefundSonAdapter sonAdapter;
        /**
         * Per-holder list refilled on each bind, so it never carries groups over between binds.
         */
        public List<List<RefundItems>> sonItems = new ArrayList<>();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public List getSonItems() {
            return sonItems;
        }

        public RefundSonAdapter getSonAdapter() {
            return sonAdapter;
        }

        public void setSonAdapter(RefundSonAdapter adapter) {
            this.sonAdapter = adapter;
        }
    }

    public void setGroups(List<List<RefundItems>> groups) {
        this.groups = groups;
        // Requests a full rebind, which creates a new nested adapter for every visible row.
        notifyDataSetChanged();
    }
}
