package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.CookbookInfoEntry;
import com.cyvitec.online_store.mvp.model.entity.CookbookPicEntry;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;
import ui.image.ImageLoader2;

/**
 * 菜谱详情顶部轮播: one page per banner picture of the cookbook (a single empty page without any).
 * When the cookbook has a video, the first page carries a play mark with the video's length
 * (videoSource, or the not-found text); tapping it shows the screen's video player over the header.
 */
public class MenuForDetailsHeaderAdapter extends PagerAdapter {

    private final Context context;
    /**
     * The banner entries are copied into this list once, so later changes to the cookbook's own
     * list do not change the page count.
     */
    private final List<CookbookPicEntry> pictures = new ArrayList<>();
    private final JZVideoPlayerStandard videoPlayer;
    private final String videoPath;
    private final String videoSource;

    /**
     * @param info        the cookbook (its banner list), or null when it has no banner
     * @param videoPlayer the screen's player, shown when the video page is tapped
     * @param videoPath   the video's address, empty when there is no video
     * @param videoSource the video's length as text, or the not-found text
     */
    public MenuForDetailsHeaderAdapter(Context context, CookbookInfoEntry info, JZVideoPlayerStandard videoPlayer,
                                       String videoPath, String videoSource) {
        this.context = context;
        // A null cookbook or banner list leaves no pictures, and getCount still returns one page.
        if (info != null && info.getBannerList() != null) {
            pictures.addAll(info.getBannerList());
        }
        this.videoPlayer = videoPlayer;
        this.videoPath = videoPath;
        this.videoSource = videoSource;
    }

    public boolean hasVideo() {
        return !TextUtils.isEmpty(videoPath);
    }

    @Override
    public int getCount() {
        // Without banner pictures there is still one page (the video's, or an empty picture).
        return Math.max(1, pictures.size());
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so the view is also the page's key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        FrameLayout page = new FrameLayout(context);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A position with no picture is the lone page of an empty banner; its url is null.
        String url = position < pictures.size() ? pictures.get(position).getPicUrl() : null;
        ImageLoader2.loadImageWithPlaceholder(context, image, url, R.drawable.bg_pic_default);
        page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the first page carries the play mark and the click, and only when there is a video
        // path.
        if (position == 0 && hasVideo()) {
            TextView mark = new TextView(context);
            mark.setText(videoSource == null ? "\u25B6" : "\u25B6 " + videoSource);
            mark.setTextColor(Color.WHITE);
            // ARGB 0x80000000 is black at half opacity behind the white mark.
            mark.setBackgroundColor(0x80000000);
            // The padding is in raw pixels, not dp.
            mark.setPadding(24, 12, 24, 12);
            page.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playVideo();
                }
            });
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    /** Shows the screen's player for the video (it hides itself again when the video ends). */
    public void playVideo() {
        // Does nothing when there is no player or no video path.
        if (videoPlayer != null && hasVideo()) {
            videoPlayer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
