/*
 * Lists refund reasons, one text row per entry showing its option name. A row tap goes to one
 * optional listener along with the row's position. Taps that arrive before a listener is set are
 * ignored.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ReasonBean;

import java.util.List;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {
    public Context context;
    /**
     * The wildcard accepts a list of any ReasonBean subtype. The adapter only reads from it.
     */
    public List<? extends ReasonBean> items;
    public ItemClickListener listener;

    public ReasonAdapter(Context context, List<? extends ReasonBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    @NonNull
    public ReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, so that field must be non-null when the first row is
        // created.
        View view = LayoutInflater.from(context).inflate(R.layout.item_refund_reason, parent, false);
        return new ReasonViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ReasonViewHolder holder, final int position) {
        holder.optionText.setText(items.get(position).getOptionName());
        // The click listener is replaced on every bind so a recycled row reports the position it
        // was last bound to, captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the listener be set after the rows are bound, since it is
                // read at tap time.
                if (listener != null) {
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public class ReasonViewHolder extends RecyclerView.ViewHolder {
        public TextView optionText;

        public ReasonViewHolder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.tvOptionName);
        }
    }
}
