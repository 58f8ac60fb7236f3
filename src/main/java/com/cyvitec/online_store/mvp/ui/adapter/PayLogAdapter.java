/*
 * Lists payment options, one row per PayBean, each with a logo and name chosen by pay type and a
 * nested vertical list of that option's tips. Each holder keeps its own tips list and
 * PaySonAdapter. The first bind creates the nested adapter over that list; later binds refill the
 * list, pass the new row position on and notify the nested adapter. Row taps go to
 * PayItemClickListener with the row position.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.PayBean;
import com.cyvitec.online_store.mvp.ui.widget.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class PayLogAdapter extends RecyclerView.Adapter<PayLogAdapter.ViewHolder> {

    public Context context;
    public List<PayBean> payList;
    public PayItemClickListener itemClickListener;

    public PayLogAdapter(Context context, List<PayBean> payList) {
        this.context = context;
        this.payList = payList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same constant view type, so all rows share one holder pool and the
        // item_pay_header layout.
        return 100;
    }

    @NonNull
    @Override
    public PayLogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_header, parent, false);
        return new PayLogAdapter.ViewHolder(itemView);
    }

    public void setItemClickListener(PayItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull PayLogAdapter.ViewHolder holder, int position) {
        // Only pay types 1, 2 and 5 set a logo, name and badge, and type 5 alone shows ivYinLian;
        // any other type leaves what a recycled holder showed before.
        switch (payList.get(position).getPayType()) {
            case 1:
                holder.ivLogo.setImageResource(R.drawable.alpay_logo);
                holder.tvPayName.setText("支付宝支付");
                holder.ivYinLian.setVisibility(View.GONE);
                break;
            case 2:
                holder.ivLogo.setImageResource(R.drawable.wxpay_logo);
                holder.tvPayName.setText("微信支付");
                holder.ivYinLian.setVisibility(View.GONE);
                break;
            case 5:
                holder.ivLogo.setImageResource(R.drawable.cloudpay_logo);
                holder.tvPayName.setText("云闪付");
                holder.ivYinLian.setVisibility(View.VISIBLE);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setItemClickListener must be called before any row is tapped, because this call
                // does not check for null.
                itemClickListener.onItemClick(v, position);
            }
        });
        // Tips are copied into the holder's own list, the one handed to PaySonAdapter when it is
        // created, so each refill reuses that list instead of a new one. getTips must be non-null.
        holder.tips.clear();
        holder.tips.addAll(payList.get(position).getTips());
        holder.recyclerViewSon.setVisibility(payList.get(position).getTips().size() > 0 ? View.VISIBLE : View.GONE);
        // The nested adapter and its layout manager are set only once per holder. Later binds only
        // update its selected index to this row's position and redraw it.
        if (holder.sonAdapter == null) {
            holder.sonAdapter = new PaySonAdapter(context, holder.tips, position);
            FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(context);
            holder.recyclerViewSon.setLayoutManager(layoutManager);
            holder.recyclerViewSon.setAdapter(holder.sonAdapter);
        } else {
            holder.sonAdapter.setSelectedIndex(position);
            holder.sonAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return payList == null ? 0 : payList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pay_name)
        public TextView tvPayName;
        @BindView(R.id.iv_logo)
        public ImageView ivLogo;
        @BindView(R.id.iv_yinlian)
        public ImageView ivYinLian;
        @BindView(R.id.ll_bg)
        public RelativeLayout llBg;
        @BindView(R.id.recycler_view_son)
        public RecyclerView recyclerViewSon;

        /**
         * Per-holder list backing sonAdapter; it is refilled on every bind.
         */
        public List<String> tips = new ArrayList<>();
        public PaySonAdapter sonAdapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface PayItemClickListener {
        public void onItemClick(View view, int position);
    }
}
