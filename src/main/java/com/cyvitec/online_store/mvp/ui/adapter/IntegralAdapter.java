/*
 * Shows IntegralBean points records in a RecyclerView, one inflated row per entry.
 * onCreateViewHolder inflates the row, and IntegralViewHolder looks up its views once.
 * onBindViewHolder then fills them from the entry at that position, styles the row by where it
 * sits in the list, and attaches a click handler that forwards to the public listener field.
 * getItemCount treats a null list as empty, and binding reads the list by index.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.IntegralBean;

import java.util.List;

public class IntegralAdapter extends RecyclerView.Adapter<IntegralAdapter.IntegralViewHolder> {

    public Context context;
    public List<IntegralBean> integrals;
    /**
     * Assigned directly, since there is no setter; while it is null, row taps do nothing.
     */
    public IntegralItemClickListener listener;

    public IntegralAdapter(Context context, List<IntegralBean> integrals) {
        this.context = context;
        this.integrals = integrals;
    }

    @NonNull
    @Override
    public IntegralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_mine_integral_item, parent, false);
        IntegralViewHolder holder = new IntegralViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull IntegralViewHolder holder, int position) {
        holder.typeName.setText(integrals.get(position).getIntegralTypeName());
        holder.sourceType.setText(integrals.get(position).getSourceTypeName());
        holder.tradeTime.setText(integrals.get(position).getTradeTime());
        // The bill code is shown only when StringUtils.isEmpty returns false for it; otherwise the
        // field is cleared, so a recycled row never keeps an old code.
        if (!StringUtils.isEmpty(integrals.get(position).getBillCode())) {
            holder.billCode.setText(integrals.get(position).getBillCode());
        } else {
            holder.billCode.setText("");
        }

        // The first row gets the top-rounded shape, and the last row gets the bottom shape plus
        // its bottom line. Rows in between get plain white and no line. Every branch sets both the
        // line and the background, so a recycled row loses the look of its previous position.
        if (position == 0) {
            holder.background.setBackgroundResource(R.drawable.shape_tip_top);
            holder.bottomLine.setVisibility(View.GONE);
        } else if ((position + 1) == integrals.size()) {
            holder.bottomLine.setVisibility(View.VISIBLE);
            holder.background.setBackgroundResource(R.drawable.shape_tip_bottom);
        } else {
            holder.bottomLine.setVisibility(View.GONE);
            holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // A one-item list first takes the first-row branch above, which hides the bottom line, and
        // then this replaces its background with the single-card shape.
        if (integrals.size() == 1) {
            holder.background.setBackgroundResource(R.drawable.shape_week_list_background);
        }

        String integral = integrals.get(position).getIntegral();
        // Values that already carry a minus sign are shown as they are, and the rest get a plus:
        // "-20" becomes "-20分" and "15" becomes "+15分".
        if (integral.contains("-")) {
            holder.integral.setText(integral + "分");
        } else {
            holder.integral.setText("+" + integral + "分");
        }

        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is captured when the row is bound, so the listener receives the
                    // index from the row's last bind.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return integrals == null ? 0 : integrals.size();
    }

    /**
     * Caches the row's child views so that binding does not repeat findViewById calls.
     */
    public class IntegralViewHolder extends RecyclerView.ViewHolder {

        public TextView typeName;
        public TextView sourceType;
        public TextView tradeTime;
        public TextView integral;
        public TextView billCode;
        public View bottomLine;
        public RelativeLayout background;
        public View divider;

        public IntegralViewHolder(View itemView) {
            super(itemView);
            typeName = itemView.findViewById(R.id.tv_integral_type_name);
            billCode = itemView.findViewById(R.id.tv_bill_code);
            sourceType = itemView.findViewById(R.id.tv_source_type_name);
            tradeTime = itemView.findViewById(R.id.tv_trade_time);
            integral = itemView.findViewById(R.id.tv_integral);
            divider = itemView.findViewById(R.id.item_divider);
            bottomLine = itemView.findViewById(R.id.bottom_line);
            background = itemView.findViewById(R.id.rl_background_item);
        }
    }

    /**
     * Interface item click listener.
     */
    public interface IntegralItemClickListener {
        /**
         * Receives the tapped row view and the position captured for it at bind time.
         */
        void onItemClick(View v, int position);
    }
}
