/*
 * Shows a grid of picked local media, followed by an add cell. getItemCount and getItemViewType
 * together decide the layout. The count is one more than the list while the list is below
 * selectMax, and the position equal to list.size() is the add cell. onBindViewHolder sizes each
 * cell to 70 dp. It then either shows the add icon and routes its tap to the add listener, or
 * loads the media through Glide and reports taps with the holder's current position.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvitec.online_store.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传图片九宫格: the chosen pictures, then an "add" cell while fewer than selectMax are chosen.
 * The adapter keeps the caller's list object, so removals by the caller show after a notify.
 * Tapping a picture goes to the item listener, tapping the add cell to the add listener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    /**
     * Type of the trailing add cell; both types inflate the same item_img layout and differ only
     * in how they are bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    private final Context context;
    private final OnAddPicClickListener onAddPicClickListener;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked items; once the list reaches it, no add cell is shown.
     */
    private int selectMax = 9;
    private OnItemClickListener onItemClickListener;

    public GridImageAdapter(Context context, OnAddPicClickListener onAddPicClickListener) {
        this.context = context;
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public interface OnAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // A null list is replaced by a fresh empty one, so counting and binding never see null;
        // the adapter does not notify itself, so the caller must.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9: 3 items give 4 cells (the 4th is the add cell), 9 items give 9, and 12
        // items give 12, since the list itself is never trimmed.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a full list no position equals list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // 70 dp in pixels, for example density 3 gives 210. The size and scale type are set on
        // every bind because a holder is reused across both types.
        int size = (int) (70 * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        lp.width = size;
        lp.height = size;
        holder.image.setLayoutParams(lp);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.icon_add);
            holder.image.setOnClickListener(v -> {
                if (onAddPicClickListener != null) onAddPicClickListener.onAddPicClick();
            });
            // Returns before list.get, since the add cell's position has no media behind it.
            return;
        }
        LocalMedia media = list.get(position);
        // The compressed path is used only when the media is flagged compressed and that path is
        // non-empty; otherwise the original path is loaded.
        String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).placeholder(R.drawable.icon_default_image).into(holder.image);
        holder.image.setOnClickListener(v -> {
            // The position is read when tapped rather than when bound, so it stays correct after
            // inserts or removals. Taps during removal (NO_POSITION) are dropped.
            int p = holder.getAdapterPosition();
            if (onItemClickListener != null && p != RecyclerView.NO_POSITION) onItemClickListener.onItemClick(p, v);
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_img_detail);
        }
    }
}
