package com.cyvitec.online_store.mvp.ui.widget;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Staggered grid that survives data changes during layout (an inconsistent adapter is logged and
 * the pass skipped instead of crashing). Given its RecyclerView, it re-balances the columns each
 * time scrolling stops near the top, so gaps left by items removed above close again.
 */
public class MyStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    public MyStaggeredGridLayoutManager(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    public MyStaggeredGridLayoutManager(int spanCount, int orientation, RecyclerView recyclerView) {
        super(spanCount, orientation);
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                    int[] first = findFirstCompletelyVisibleItemPositions(null);
                    for (int position : first) {
                        if (position == 0 || position == 1) {
                            invalidateSpanAssignments();
                            break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
