/*
 * Serves a caller-owned list of fragments to a ViewPager by position, with the page count equal to
 * the list size.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class PagerAdapter extends FragmentPagerAdapter {

    public ArrayList<Fragment> fragments;

    public PagerAdapter(FragmentManager supportFragmentManager,
                        ArrayList<Fragment> fragments) {
        super(supportFragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // position must lie in 0 to getCount() - 1; the list is not copied, so the caller owns its
        // contents.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
