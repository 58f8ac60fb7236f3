/*
 * Binds a list of IpEntry values to rows that show head, host and port, and reports a tapped row's
 * entry, view and position to an optional click listener. setItems replaces the whole list and
 * redraws every row.
 */
package com.cyvitec.ipchange.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.ipchange.R;

import ip.model.IpEntry;

import java.util.List;

public class IpAdapter extends RecyclerView.Adapter<IpAdapter.IpViewHolder> {
    public final Context context;
    public List<IpEntry> items;
    public ItemClickListener itemClickListener;

    /**
     * Generic callback; the adapter stores it as a raw type and passes the IpEntry at the tapped
     * position.
     */
    public interface ItemClickListener<T> {
        void onItemClick(T t, View view, int position);
    }

    public IpAdapter(Context context, List<IpEntry> items) {
        this.context = context;
        this.items = items;
    }

    public static class IpViewHolder extends RecyclerView.ViewHolder {
        public TextView headText;
        public TextView ipText;
        public TextView portText;

        public IpViewHolder(View view) {
            super(view);
            headText = view.findViewById(R.id.tvHead);
            ipText = view.findViewById(R.id.tvIp);
            portText = view.findViewById(R.id.tvPort);
        }
    }

    @NonNull
    @Override
    public IpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ipc_adapter_ip, parent, false);
        IpViewHolder holder = new IpViewHolder(view);
        // One listener is set per created view, and the position is read when the tap happens, so
        // a recycled holder reports the entry it currently shows.
        view.setOnClickListener(view1 -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(items.get(holder.getAdapterPosition()), view1, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IpViewHolder holder, int position) {
        holder.headText.setText(items.get(position).getHead());
        holder.ipText.setText(items.get(position).getIp());
        holder.portText.setText(items.get(position).getPort());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound before a list is set.
        return items == null ? 0 : items.size();
    }

    public void setItems(List<IpEntry> items) {
        this.items = items;
        // Full refresh with no diff: every visible row is bound again.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
