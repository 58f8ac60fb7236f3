/*
 * Pages through a fixed list of ready-made views in a ViewPager. instantiateItem adds the view at
 * the given position to the container and returns that same view as the page key, so
 * isViewFromObject can match pages by identity. destroyItem removes the view again, and the views
 * are reused rather than inflated.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class LoginAdapter extends PagerAdapter {

    public ArrayList<View> views;
    public Context context;

    public LoginAdapter(ArrayList<View> views, Context context) {
        this.views = views;
        this.context = context;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }
}
