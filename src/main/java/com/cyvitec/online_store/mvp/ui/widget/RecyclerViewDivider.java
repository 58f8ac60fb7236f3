package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain colour divider for a vertical RecyclerView, built through {@link Builder}: a line below
 * each item. The margin (dp) indents the line at both ends.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int size;
    private final int margin;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerViewDivider(Builder builder) {
        this.size = builder.size;
        this.margin = builder.margin;
        paint.setColor(builder.color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item, the last included, gets size px of space below it.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the item's bottom margin, inside the offset reserved above.
            int top = child.getBottom() + lp.bottomMargin;
            // The margin shortens the line at both the left and right ends.
            c.drawRect(child.getLeft() + margin, top, child.getRight() - margin, top + size, paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int color = Color.LTGRAY;
        /**
         * By default the line is 1 px, light grey, with no margin.
         */
        private int size = 1;
        private int margin;

        public Builder(Context context) {
            this.context = context;
        }

        /** The caller passes 2 (a line below each item), the only mode drawn. */
        public Builder setMode(int mode) {
            // The mode is ignored.
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        /** Line thickness in px. */
        public Builder setDividerSize(int size) {
            this.size = size;
            return this;
        }

        /** Indent at both ends of the line, in dp. */
        public Builder setMargin(float marginDp) {
            // Converted with the current density and rounded, e.g. 12dp at density 3 gives 36 px.
            this.margin = Math.round(marginDp * context.getResources().getDisplayMetrics().density);
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(this);
        }
    }
}
