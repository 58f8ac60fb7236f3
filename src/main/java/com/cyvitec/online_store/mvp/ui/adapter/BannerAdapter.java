/*
 * Builds one pager page per url: a video player for urls containing ".mp4", a cropped image
 * otherwise. Live players are kept by page position. setVideoSound can therefore reach every
 * instantiated video, and a newly built player takes its sound state from the page in view.
 * setPrimaryItem records that page and announces each change through VideoPlaybackHelper.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.cyvitec.online_store.R;

import java.util.List;

import cn.jzvd.JZVideoPlayerStandard;
import lib.shop.base.mvp.ui.widget.VideoPlaybackHelper;
import ui.image.ImageLoader2;

/**
 * 商品详情顶部轮播: one page per url, a video player for ".mp4" urls and a picture otherwise. Each
 * time the page in view changes it is announced through VideoPlaybackHelper; setVideoSound then
 * gives sound only to the video on that page.
 */
public class BannerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> urls;
    /**
     * Only pages that exist now are held here, because destroyItem removes each one.
     */
    private final SparseArray<JZVideoPlayerStandard> players = new SparseArray<>();
    /**
     * It starts at -1, so the first setPrimaryItem always counts as a change and notifies.
     */
    private int primary = -1;

    public BannerAdapter(Context context, List<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public static boolean isVideo(String url) {
        // contains, not endsWith, so "a.mp4?x=1" also counts as a video.
        return !TextUtils.isEmpty(url) && url.contains(".mp4");
    }

    @Override
    public int getCount() {
        return urls == null ? 0 : urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page view is itself the key object returned by instantiateItem.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        String url = urls.get(position);
        View page;
        if (isVideo(url)) {
            JZVideoPlayerStandard player = new JZVideoPlayerStandard(context);
            // A page rebuilt while it is in view, for example page 2 while primary is 2, gets
            // sound at once.
            player.setSoundBtn(position == primary ? 1 : 0);
            players.put(position, player);
            page = player;
        } else {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader2.loadImageWithPlaceholder(context, image, url, R.drawable.bg_pic_default);
            page = image;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The player leaves the array before its view is removed, so setVideoSound never touches a
        // page that has been taken down.
        players.remove(position);
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls this repeatedly for the same page; the check sends one notification per
        // actual change.
        if (position != primary) {
            primary = position;
            VideoPlaybackHelper.notifyPageChanged(context, position);
        }
    }

    /** Sound on for the video at this page, off for every other video. */
    public void setVideoSound(int position) {
        for (int i = 0; i < players.size(); i++) {
            // keyAt is the page position, so only the player at that position gets 1.
            players.valueAt(i).setSoundBtn(players.keyAt(i) == position ? 1 : 0);
        }
    }
}
