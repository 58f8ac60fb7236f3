/* Stand-in for AutoFlowLayout (com.example.library): a small working replacement written from this app's calls, not the library's code. */
package com.example.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right in rows, wrapping to a new row when one is full (or, with
 * setSingleLine(true), leaving out the children that do not fit the first row). Child margins
 * (LinearLayout.LayoutParams) are honoured; rows start at the left (every caller turns line
 * centring and multi-checking off). With an OnItemClickListener set, a tap on a child marks it
 * (only it) selected and reports its index.
 */
public class AutoFlowLayout extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private boolean singleLine;
    private OnItemClickListener listener;

    /** Per row: first child index, end index (exclusive), row height. */
    private final List<int[]> rows = new ArrayList<>();

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        requestLayout();
    }

    /** Every caller passes false. */
    public void setLineCenter(boolean lineCenter) {
    }

    /** Every caller passes false. */
    public void setMultiChecked(boolean multiChecked) {
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        for (int i = 0; i < getChildCount(); i++) bindClick(getChildAt(i));
    }

    /** Replaces all children with these views, in order. */
    public void setAllViews(List<View> views) {
        removeAllViews();
        if (views == null) return;
        for (View view : views) addView(view);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (listener != null) bindClick(child);
    }

    private void bindClick(final View child) {
        child.setOnClickListener(v -> {
            int position = indexOfChild(v);
            if (position < 0) return;
            for (int i = 0; i < getChildCount(); i++) {
                View other = getChildAt(i);
                other.setSelected(other == v);
            }
            if (listener != null) listener.onItemClick(position, v);
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        rows.clear();
        int count = getChildCount();
        int rowStart = 0;
        int rowWidth = 0;
        int rowHeight = 0;
        int widest = 0;
        int totalHeight = 0;
        int end = count;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (rowWidth > 0 && rowWidth + w > available) {
                if (singleLine) {
                    end = i;
                    break;
                }
                rows.add(new int[]{rowStart, i, rowHeight});
                widest = Math.max(widest, rowWidth);
                totalHeight += rowHeight;
                rowStart = i;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, h);
        }
        if (rowStart < end) {
            rows.add(new int[]{rowStart, end, rowHeight});
            widest = Math.max(widest, rowWidth);
            totalHeight += rowHeight;
        }

        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int laidOut = 0;
        int top = getPaddingTop();
        for (int[] row : rows) {
            int left = getPaddingLeft();
            for (int i = row[0]; i < row[1]; i++) {
                View child = getChildAt(i);
                if (child == null || child.getVisibility() == GONE) continue;
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int cl = left + lp.leftMargin;
                int ct = top + lp.topMargin;
                child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            laidOut = row[1];
            top += row[2];
        }
        // children left out of a single row take no space
        for (int i = laidOut; i < getChildCount(); i++) getChildAt(i).layout(0, 0, 0, 0);
    }
}
