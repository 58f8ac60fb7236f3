/*
 * Draws the flash-sale session tabs. Each tab parses its begin, end and current time from strings,
 * then chooses which labels and whether a countdown to show. Only the first tab shows a live
 * state: not started, counting to the start, counting to the end, or ended. Later tabs show a
 * fixed label and, when scheduled, a formatted start time. The checked tab is recoloured, row
 * clicks go to OnItemClickListener2, and a finished countdown is reported through
 * OnCountdownEndListener.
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

import app.util.DateFormatter;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.FlashTabBean;
import com.cyvitec.online_store.mvp.ui.widget.CountdownView;

import java.util.ArrayList;
import java.util.List;

public class FlashAdapter extends RecyclerView.Adapter<FlashAdapter.FlashViewHolder> {

    /**
     * Replaced by the constructor with the caller's list; a null list makes getItemCount report
     * zero.
     */
    public List<FlashTabBean> items = new ArrayList<>();
    public OnItemClickListener2 itemClickListener;
    public Context context;
    public OnCountdownEndListener countdownEndListener;

    public FlashAdapter(Context ctx, List<FlashTabBean> items) {
        this.context = ctx;
        this.items = items;
    }

    @NonNull
    @Override
    public FlashViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_flash_tab, parent, false);
        return new FlashViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull final FlashViewHolder holder, final int position) {
        // Times are millisecond values held as strings; Long.parseLong throws
        // NumberFormatException on a null or non-numeric value, which aborts the bind. Current
        // time is taken from the item, not from the device clock.
        long beginTime = Long.parseLong(items.get(position).getBeginTime());
        long endTime = Long.parseLong(items.get(position).getEndTime());
        long currentTime = Long.parseLong(items.get(position).getCurrentTime());
        if (position == 0) {
            holder.timeText.setVisibility(View.GONE);
            // A zero begin time shows only the 敬请期待 label and hides both the status text and the
            // countdown.
            if (beginTime == 0) {
                holder.stateText.setText("敬请期待");
                holder.statusText.setVisibility(View.GONE);
                holder.countdownView.setVisibility(View.GONE);
                holder.stateText.setVisibility(View.VISIBLE);
            } else {
                long endMargin = endTime - currentTime;
                long startMargin = beginTime - currentTime;
                if (startMargin > 0) {
                    // Whole hours until the start, truncated. For example, 90,000,000 ms gives 25
                    // hours, more than 24, so only 未开始 is shown. 86,400,000 ms gives exactly 24,
                    // so a countdown to the start runs instead.
                    long hours = startMargin / (1000 * 60 * 60);
                    if (hours > 24) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("未开始");
                        holder.countdownView.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.stateText.setVisibility(View.GONE);
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("距离开始");
                        holder.countdownView.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.stateText.setVisibility(View.GONE);
                        holder.countdownView.start(startMargin);
                    }
                } else {
                    // Once the start has passed, a positive end margin counts down to the end; at
                    // zero or below the tab shows 已結束 with no countdown.
                    if (endMargin > 0) {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("距离结束");
                        holder.countdownView.setVisibility(View.VISIBLE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.stateText.setVisibility(View.GONE);
                        holder.countdownView.start(endMargin);
                    } else {
                        holder.statusText.setVisibility(View.VISIBLE);
                        holder.statusText.setText("已結束");
                        holder.countdownView.setVisibility(View.GONE);
                        holder.timeText.setVisibility(View.GONE);
                        holder.stateText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // Later tabs never show the status text or a countdown, only the state label and, when
            // a begin time exists, the formatted start time.
            if (beginTime == 0) {
                holder.timeText.setVisibility(View.GONE);
                holder.stateText.setText("敬请期待");
            } else {
                holder.timeText.setVisibility(View.VISIBLE);
                holder.stateText.setText("即将开始");
                // If formatting throws, the stack trace is printed and the time text keeps
                // whatever it held before, which may come from a recycled row.
                try {
                    holder.timeText.setText(DateFormatter.formatRelativeTime(beginTime));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            holder.statusText.setVisibility(View.GONE);
            holder.countdownView.setVisibility(View.GONE);
            holder.stateText.setVisibility(View.VISIBLE);
        }
        // Checked tabs get a green background with white labels, others a dark background with
        // grey labels. Both branches set every colour, so a recycled row never keeps the previous
        // tab's look.
        if (items.get(position).isCheck()) {
            holder.containerLayout.setBackgroundColor(Color.parseColor("#9DCF27"));
            holder.statusText.setTextColor(Color.parseColor("#FFFFFF"));
            holder.stateText.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            holder.containerLayout.setBackgroundColor(Color.parseColor("#282828"));
            holder.statusText.setTextColor(Color.parseColor("#999999"));
            holder.stateText.setTextColor(Color.parseColor("#999999"));
        }

        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(CountdownView cv) {

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getItemClickListener() != null) {
                    // The listener is checked at click time, and the reported position is the one
                    // captured when this row was bound.
                    getItemClickListener().onItemClick(v, position);
                }
            }
        });

        // Registered after the empty listener above. It forwards a finished countdown to the
        // host's OnCountdownEndListener, and only when one has been set at the moment the
        // countdown ends.
        holder.countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(CountdownView cv) {
                if (getCountdownEndListener() != null) {
                    getCountdownEndListener().onCountdownEnd();
                }
            }
        });
    }

    public void setItemClickListener(OnItemClickListener2 listener) {
        this.itemClickListener = listener;
    }

    private OnItemClickListener2 getItemClickListener() {
        return this.itemClickListener;
    }

    public void setCountdownEndListener(OnCountdownEndListener listener) {
        this.countdownEndListener = listener;
    }

    private OnCountdownEndListener getCountdownEndListener() {
        return this.countdownEndListener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the five views that each bind shows, hides or recolours, looked up once per inflated
     * row.
     */
    public class FlashViewHolder extends RecyclerView.ViewHolder {
        public TextView statusText;
        public CountdownView countdownView;
        public TextView timeText;
        public TextView stateText;
        public LinearLayout containerLayout;

        public FlashViewHolder(View itemView) {
            super(itemView);
            statusText = itemView.findViewById(R.id.status_text);
            countdownView = itemView.findViewById(R.id.countdown_view);
            timeText = itemView.findViewById(R.id.time_text);
            stateText = itemView.findViewById(R.id.state_text);
            containerLayout = itemView.findViewById(R.id.container_layout);
        }
    }

    public interface OnItemClickListener2 {
        /**
         * @param position  item的位置
         */
        void onItemClick(View view, int position);
    }

    /**
     * Implemented by the host to hear when the countdown on the first tab reaches its end.
     */
    public interface OnCountdownEndListener {
        void onCountdownEnd();
    }
}
