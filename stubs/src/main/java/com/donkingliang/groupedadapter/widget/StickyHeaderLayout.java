/* Stand-in for GroupedRecyclerViewAdapter (donkingliang): a small working replacement written from this app's calls, not the library's code. */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * FrameLayout around a RecyclerView whose adapter is a GroupedRecyclerViewAdapter: while the
 * list scrolls, a copy of the current group's header stays pinned at the top, pushed up by the
 * next group's header.
 */
public class StickyHeaderLayout extends FrameLayout {

    private RecyclerView recyclerView;
    private FrameLayout stickyContainer;
    private BaseViewHolder stickyHolder;
    private int stickyType = Integer.MIN_VALUE;
    private int stickyGroup = -1;

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (recyclerView == null && child instanceof RecyclerView) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    updateSticky(false);
                }
            });
            // after each list layout (new data) the pinned header is bound again
            recyclerView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> updateSticky(true));
        }
    }

    /**
     * Pinning is always on in this stub. The library's StickyHeaderLayout can switch it on or off
     * with setSticky, which this stub does not offer.
     */
    private void updateSticky(boolean rebind) {
        if (recyclerView == null) return;
        RecyclerView.Adapter raw = recyclerView.getAdapter();
        if (!(raw instanceof GroupedRecyclerViewAdapter)
                || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            hideSticky();
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) raw;
        int first = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int group = first < 0 ? -1 : adapter.getGroupPositionForPosition(first);
        int headerPosition = group < 0 ? -1 : adapter.getPositionForGroupHeader(group);
        if (headerPosition < 0) {
            hideSticky();
            return;
        }
        if (stickyContainer == null) {
            stickyContainer = new FrameLayout(getContext());
            super.addView(stickyContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        int type = adapter.getItemViewType(headerPosition);
        if (stickyHolder == null || stickyType != type) {
            stickyContainer.removeAllViews();
            stickyHolder = adapter.onCreateViewHolder(stickyContainer, type);
            stickyType = type;
            stickyContainer.addView(stickyHolder.itemView);
            rebind = true;
        }
        if (rebind || group != stickyGroup) {
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyContainer.setVisibility(VISIBLE);

        // the next group's header pushes the pinned one up
        float offset = 0;
        int nextHeader = adapter.getPositionForGroupHeader(group + 1);
        if (nextHeader >= 0) {
            RecyclerView.ViewHolder next = recyclerView.findViewHolderForAdapterPosition(nextHeader);
            int height = stickyContainer.getHeight();
            if (next != null && height > 0 && next.itemView.getTop() < height) {
                offset = next.itemView.getTop() - height;
            }
        }
        stickyContainer.setTranslationY(offset);
    }

    private void hideSticky() {
        if (stickyContainer != null) stickyContainer.setVisibility(GONE);
        stickyGroup = -1;
    }
}
