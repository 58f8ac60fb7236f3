/*
 * Reserves space under each list item except the last and paints the set drawable into that space.
 * getItemOffsets and onDraw both ask isLast, so an item gets a gap exactly when it gets a line.
 * Until setDrawable is called, neither one reserves or draws anything.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider between the rows of a vertical list that leaves out the line after the last item. The
 * divider is the drawable given to {@link #setDrawable}; the callers pass VERTICAL as orientation.
 */
public class NoLastLineItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private final Rect bounds = new Rect();

    public NoLastLineItemDecoration(Context context, int orientation) {
    }

    public void setDrawable(@NonNull Drawable drawable) {
        this.divider = drawable;
    }

    private boolean isLast(View child, RecyclerView parent) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(child);
        // A missing adapter or a child without an adapter position, such as one being removed,
        // counts as last, so it gets no gap and no line.
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null || parent.getLayoutManager() == null) return;
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) continue;
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds already include the reserved gap, so the line fills the bottom
            // of them; adding translationY makes it follow items during move animations.
            int bottom = bounds.bottom + Math.round(child.getTranslationY());
            int top = bottom - divider.getIntrinsicHeight();
            // The line spans the list's width inside its padding, not the child's width.
            divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            divider.draw(c);
        }
    }
}
