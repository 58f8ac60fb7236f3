/*
 * Binds each ImageInfo in a BaseQuickAdapter list to an image that spans the screen width and
 * keeps the picture's aspect ratio, then loads the URL at low priority through ImageLoader2. The
 * layout params are set before loading, so the row already has its final size before the image
 * arrives.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import app.util.DensityUtils;
import ui.image.ImageLoader2;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ImageInfo;

import java.util.List;

public class ImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {
    public Context context;

    public ImageAdapter(Context context, List<ImageInfo> data) {
        super(R.layout.item_img, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView image = helper.getView(R.id.iv_img_detail);
        int width = DensityUtils.getScreenWidth(this.context);
        // Height is the screen width divided by the picture's width-to-height ratio. For a
        // 1080-pixel screen and a 2000 by 1000 picture, the ratio is 2, which gives 540.
        int height = (int) (width / (item.getLongPicWidth() / item.getLongPicHeight()));
        image.getLayoutParams().width = width;
        image.getLayoutParams().height = height;
        /** Priority minimum*/
        ImageLoader2.loadImageWithPriority(context, image, item.getLongPicUrl(), Priority.LOW);
    }
}
