/*
 * Turns recipe entries into equally sized cards in a quick-adapter list, and does all of its work
 * in convert, which the base adapter calls for each item. Each card's image is sized from the
 * screen width, and the caption below it gets the same width. A picture or video address is then
 * handed to the image loader at low priority.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.DensityUtils;
import ui.image.ImageLoader2;

import com.bumptech.glide.Priority;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public class CookBookAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {

    public Context context;

    public CookBookAdapter(Context ctx, List<DiscoveryFragmentData> items) {
        super(R.layout.item_a_cook_book, items);
        this.context = ctx;
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {
        ImageView imageView = helper.getView(R.id.item_cook_book_image);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int width = DensityUtils.getScreenWidth(mContext);
        // Card width is a fixed fraction of the screen, and the height keeps a fixed ratio to it;
        // a 1080px screen gives 1080 / 2.8 = 385 wide and 385 / 1.7333333 = 222 high, after
        // truncating to int.
        width = (int) (width / 2.8f);
        layoutParams.width = width;
        layoutParams.height = (int) (width / 1.7333333f);
        imageView.setLayoutParams(layoutParams);

        TextView textView = helper.getView(R.id.item_cook_book_text);
        // The caption takes the image width just computed, so the name spans exactly the card
        // width.
        textView.getLayoutParams().width = layoutParams.width;
        textView.setText(item.getCookbookName());

        String finalPicUrl = item.getDefaultPicUrl();
        int defaultPicType = item.getDefaultPicType();
        // Type 3 entries load their video address instead of the picture address; the loader
        // receives that URL either way.
        if (defaultPicType == 3) {
            finalPicUrl = item.getDefaultVideoUrl();
        }

        ImageLoader2.loadImageWithPriority(this.context, imageView, finalPicUrl, Priority.LOW);
    }
}
