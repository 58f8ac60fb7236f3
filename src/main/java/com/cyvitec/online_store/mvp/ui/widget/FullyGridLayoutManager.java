package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid that lays out every row at full height and never scrolls itself, for grids placed inside a
 * scrolling parent (picture pickers, search result blocks).
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure lets a wrap_content RecyclerView measure every row, so the whole grid gets
        // laid out.
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        // With vertical scrolling off, vertical drags go to the scrolling parent.
        return false;
    }
}
