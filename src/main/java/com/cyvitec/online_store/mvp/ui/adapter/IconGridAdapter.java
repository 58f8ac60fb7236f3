/*
 * Shows a list of ImgBean pictures as 70 dp square thumbnails and reports taps through
 * ItemClickListener. The list is kept as given, and a null list counts as empty. Each bind prefers
 * the thumbnail url over the original one and loads it through ImageLoader2 with a default
 * placeholder.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ImgBean;

import java.util.List;

import ui.image.ImageLoader2;

/**
 * 售后申请已上传的图片: thumbnails in a grid; a tap reports the picture's position so the screen
 * can open the viewer.
 */
public class IconGridAdapter extends RecyclerView.Adapter<IconGridAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference, so the caller's later changes appear once the caller notifies.
     */
    private final List<ImgBean> images;
    private ItemClickListener itemClickListener;

    public IconGridAdapter(Context context, List<ImgBean> images) {
        this.context = context;
        this.images = images;
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items, so binding, which indexes the list, never runs then.
        return images == null ? 0 : images.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        // 70 dp in pixels, for example density 2.75 gives 192 (192.5 truncated by the cast).
        int size = (int) (70 * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = holder.image.getLayoutParams();
        lp.width = size;
        lp.height = size;
        holder.image.setLayoutParams(lp);
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImgBean img = images.get(position);
        // Falls back to the original only when the thumbnail is null; an empty thumbnail string is
        // still used as the url.
        String url = img.getThumbnailImg() != null ? img.getThumbnailImg() : img.getOriginalImg();
        ImageLoader2.loadImageWithPlaceholder(context, holder.image, url, R.drawable.icon_default_image);
        // The listener sits on the whole item view, not just the image.
        holder.itemView.setOnClickListener(v -> {
            // Position read at tap time; NO_POSITION, as during removal, is ignored.
            int p = holder.getAdapterPosition();
            if (itemClickListener != null && p != RecyclerView.NO_POSITION) itemClickListener.onItemClick(v, p);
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
