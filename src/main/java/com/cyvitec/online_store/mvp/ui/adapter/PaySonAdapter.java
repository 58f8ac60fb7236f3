/*
 * Shows a list of strings as RecyclerView rows, one text view per row, inflated from the
 * item_pay_son layout with views bound by ButterKnife. Each bind sets a row's text to the string
 * at its position. The adapter also keeps a selected index, given at construction and replaceable
 * through a setter.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.online_store.R;

import java.util.List;

public class PaySonAdapter extends RecyclerView.Adapter<PaySonAdapter.ViewHolder> {
    public Context context;
    public List<String> items;
    public int selectedIndex;

    public PaySonAdapter(Context context, List<String> items, int selectedIndex) {
        this.context = context;
        this.items = items;
        this.selectedIndex = selectedIndex;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_son, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // items.get(position) must not be out of range, so the list should not shrink without a
        // notify call.
        holder.tvTips.setText(items.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads from it.
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind runs the generated binding, which fills tvTips before any bind call
            // reads it.
            ButterKnife.bind(this, view);
        }
    }
    //设置被选中的值
    public void setSelectedIndex(int index) {
        // Changes only the stored field; this method asks for no redraw.
        selectedIndex = index;
    }
}
