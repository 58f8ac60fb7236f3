/*
 * Fills a two-column discovery feed with recipe cards whose image height follows each picture's
 * own proportions. Each card gets half the screen width minus a margin, plus a background colour
 * drawn from the random_colors resource array that shows behind the image. Depending on the
 * entry's picture type, either the picture or the video address is loaded without a placeholder.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.util.ProportionUtils;
import app.util.RandomUtils;
import ui.image.ImageLoader2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.utils.ArmsUtils;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryFragmentData;

import java.util.List;

public class DiscoveryFragmentAdapter extends BaseQuickAdapter<DiscoveryFragmentData, BaseViewHolder> {

    public Activity activity;
    public String[] colors;

    public DiscoveryFragmentAdapter(Activity activity, List<DiscoveryFragmentData> items) {
        super(R.layout.item_discovery_fragment_recycler_view, items);
        this.activity = activity;
        // The colour array is read once here, so each bind only indexes it.
        colors = activity.getResources().getStringArray(R.array.random_colors);
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryFragmentData item) {
        ImageView imageView = helper.getView(R.id.discovery_fragment_image_view);

        int imageWidth = ArmsUtils.getScreenWidth(activity);
        // Width is half the screen less 9dp; for example, 1080px wide where 9dp is 27px gives 540
        // - 27 = 513. The height is then scaled from the picture's own width and height to that
        // width.
        imageWidth = imageWidth / 2 - ArmsUtils.dip2px(activity, 9.0f);
        int imageHeight = ProportionUtils.computeScaledValue(item.getDefaultPicWidth(), item.getDefaultPicHeight(), imageWidth);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
        imageView.setLayoutParams(params);
        // The index comes from RandomUtils.randomInt(7), so a given card may get a different
        // colour each time it is rebound.
        int random = RandomUtils.randomInt(7);
        imageView.setBackgroundColor(Color.parseColor(colors[random]));

        // Only type 1 loads the picture address and shows text_view5; every other type loads the
        // video address and hides that view.
        if (item.getDefaultPicType() == 1) {
            ImageLoader2.loadImageNoPlaceholder(activity, imageView, item.getDefaultPicUrl());
        } else {
            ImageLoader2.loadImageNoPlaceholder(activity, imageView, item.getDefaultVideoUrl());
        }
        helper.setText(R.id.discovery_fragment_text_view4, item.getCategoryName());
        helper.setText(R.id.discovery_fragment_text_view3, item.getCookbookName());
        helper.setGone(R.id.discovery_fragment_text_view5, item.getDefaultPicType() != 1);
    }
}
