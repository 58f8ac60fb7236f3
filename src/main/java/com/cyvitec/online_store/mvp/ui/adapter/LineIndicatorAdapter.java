/*
 * Displays ModelItem entries in a RecyclerView as an image with a text label. Each bind chooses
 * between a fixed default drawable and a Glide load of the item's picture URL, sets the label, and
 * forwards container taps to the listener with the row position. getItemCount treats a null list
 * as empty, and the listener is installed through setListener.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ModelItem;

import java.util.List;

public class LineIndicatorAdapter extends RecyclerView.Adapter<LineIndicatorAdapter.LineIndicatorViewHolder> {

    public Context context;
    public List<ModelItem> items;
    /**
     * Set through setListener; while it is null, container taps do nothing.
     */
    public LineIndicatorItemClickListener listener;

    public LineIndicatorAdapter(Context context, List<ModelItem> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public LineIndicatorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_three_point_indicator_item, parent, false);
        LineIndicatorViewHolder lineIndicatorViewHolder = new LineIndicatorViewHolder(view);
        return lineIndicatorViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LineIndicatorViewHolder holder, int position) {

        // When StringUtils.isEmpty returns true for the URL, a fixed default drawable is shown and
        // Glide is not used. Otherwise Glide loads the URL.
        if (StringUtils.isEmpty(items.get(position).getPicUrl())) {
            holder.image.setImageResource(R.drawable.rect_default);
        } else {
            // Glide shows image_default while loading and on failure, leaves the picture
            // untransformed, and caches both the original and the decoded data on disk.
            Glide.with(context).load(items.get(position).getPicUrl())
                    .dontTransform()
                    .placeholder(R.drawable.image_default) //占位符
                    .error(R.drawable.image_default)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
        }

        // Concatenating with an empty string always passes a String to setText, whatever type
        // getLabel returns.
        holder.label.setText("" + items.get(position).getLabel());

        //点击事件
        holder.container.setOnClickListener(new View.OnClickListener() {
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
     * Holds the row's container, label and image views, found once per inflated row.
     */
    public class LineIndicatorViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout container;
        public TextView label;
        public ImageView image;

        public LineIndicatorViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.ll_container);
            label = itemView.findViewById(R.id.fixed_label);
            image = itemView.findViewById(R.id.chosen_image);
        }
    }

    /**
     * Interface item click listener.
     */
    public interface LineIndicatorItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Set the click event listener on the item.
     */
    public void setListener(LineIndicatorItemClickListener listener) {
        this.listener = listener;
    }

}
