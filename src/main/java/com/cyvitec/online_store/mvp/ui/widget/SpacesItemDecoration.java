/*
 * Item decoration that hands spacing and divider drawing to a helper chosen by the RecyclerView's
 * layout manager: GridLayoutManager gets GridSpacingDecoration, StaggeredGridLayoutManager gets
 * StaggeredGridItemDecoration2, and any other manager gets LinearSpacingDecoration. The helper is
 * built on the first getItemOffsets or onDraw call and then reused, so it matches the manager
 * present at that moment.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.commodity.view.GridItemDecoration;
import app.commodity.view.GridSpacingDecoration;
import app.commodity.view.LinearSpacingDecoration;
import app.commodity.view.StaggeredGridItemDecoration2;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount;
    public int spacing;
    /**
     * Stays 0 when the two-argument constructor is used.
     */
    public int edgeSpacing;
    public GridItemDecoration offsetHelper;

    public SpacesItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    public SpacesItemDecoration(int spanCount, int spacing, int edgeSpacing) {
        this(spanCount, spacing);
        this.edgeSpacing = edgeSpacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Built lazily because the layout manager is read from the parent here rather than passed
        // in.
        if (offsetHelper == null) {
            RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
            offsetHelper = createHelper(layoutManager);
        }

        offsetHelper.computeOffsets(outRect, view, parent, state);

    }


    public final GridItemDecoration createHelper(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so it must be tested before the fallback
        // branch for the grid helper to be chosen.
        if (layoutManager instanceof GridLayoutManager) {
            return new GridSpacingDecoration(spanCount, spacing,
                    edgeSpacing);
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            return new StaggeredGridItemDecoration2(spanCount, spacing,
                    edgeSpacing);
        } else {
            //根据layoutManager 设置对应的分割线
            return new LinearSpacingDecoration(spanCount, spacing,
                    edgeSpacing);


        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (offsetHelper == null) {
            offsetHelper = createHelper(parent.getLayoutManager());
        }
        // Dividers drawn here go beneath the item views, since onDraw runs before the children are
        // drawn.
        offsetHelper.drawDividers(c, parent, state);
        super.onDraw(c, parent, state);
    }
}
