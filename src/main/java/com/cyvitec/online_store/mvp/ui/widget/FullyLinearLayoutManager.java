/*
 * Lets a RecyclerView with a linear layout size itself to its children when the parent does not
 * fix both width and height. onMeasure seeds a fallback item size with recordSize, then calls
 * measureChild for each position, which measures the child and writes its size into the shared
 * measuredSize array. These sizes are summed along the orientation and capped at the parent's
 * limit. markInsetsDirty forces decoration insets to be recomputed by reflection, and its cached
 * field and on/off flag are static, shared by every instance.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Handle to the private mInsetsDirty field of RecyclerView.LayoutParams, looked up on first
     * use and then reused.
     */
    public static Field insetsDirtyField;
    public static boolean sReflectionEnabled = true;
    /**
     * Last measured child size as width then height; each measured child overwrites it, and any
     * position that is not measured counts at this size.
     */
    public final int[] measuredSize = new int[2];
    public boolean skipMeasure;
    public int defaultSize;
    public int overScrollState;
    public final Rect decorInsets = new Rect();
    public final RecyclerView recyclerView;

    public FullyLinearLayoutManager(Context context) {
        super(context);
        this.defaultSize = 100;
        this.recyclerView = null;
        this.overScrollState = 0;
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.defaultSize = 100;
        this.recyclerView = null;
        this.overScrollState = 0;

    }

    // 通过反射标记 mInsetsDirty，使装饰间距重新计算
    public static void markInsetsDirty(RecyclerView.LayoutParams layoutParams)
    {
        if (!sReflectionEnabled) {
            return;
        }
        try
        {
            if (insetsDirtyField == null)
            {
                insetsDirtyField = RecyclerView.LayoutParams.class.getDeclaredField("mInsetsDirty");
                insetsDirtyField.setAccessible(true);
            }
            // Setting the flag makes RecyclerView recompute this child's decoration insets on the
            // next lookup instead of returning cached ones.
            insetsDirtyField.set(layoutParams, Boolean.valueOf(true));
            return;
        }
        catch (NoSuchFieldException noSuchFieldException)
        {
            // If the field cannot be found or written, reflection is switched off for good, so
            // later calls return at once.
            disableReflection();
            return;
        }
        catch (IllegalAccessException illegalAccessException)
        {
            disableReflection();
        }
    }

    public final void recordSize(int width, int height, boolean vertical)
    {
        // Seeds only while both entries are zero, so a measured size is never replaced here;
        // setOrientation clears them to allow seeding again.
        if ((this.measuredSize[0] != 0) || (this.measuredSize[1] != 0)) {
            return;
        }
        if (vertical)
        {
            this.measuredSize[0] = width;
            this.measuredSize[1] = this.defaultSize;
            return;
        }
        this.measuredSize[0] = this.defaultSize;
        this.measuredSize[1] = height;
    }

    public static void disableReflection()
    {
        sReflectionEnabled = false;
    }

    public static int makeUnspecifiedSpec()
    {
        return View.MeasureSpec.makeMeasureSpec(0, 0);
    }

    public final void measureChild(RecyclerView.Recycler recycler, int position, int widthSpec, int heightSpec, int[] measuredDimension)
    {
        View view;
        // A position the recycler cannot supply is skipped, leaving measuredDimension with the
        // previous child's values.
        try
        {
            view = recycler.getViewForPosition(position);
        }
        catch (IndexOutOfBoundsException ignored)
        {
            return;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)view.getLayoutParams();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int horizontalMargin = layoutParams.rightMargin + layoutParams.leftMargin;
        int verticalMargin = layoutParams.bottomMargin + layoutParams.topMargin;
        // Marked dirty first so the decoration sizes read below are freshly computed for this
        // child.
        markInsetsDirty(layoutParams);
        calculateItemDecorationsForChild(view, this.decorInsets);
        int horizontalDecoration = getLeftDecorationWidth(view) + getRightDecorationWidth(view);
        int verticalDecoration = getTopDecorationHeight(view) + getBottomDecorationHeight(view);
        view.measure(RecyclerView.LayoutManager.getChildMeasureSpec(widthSpec, horizontalPadding + horizontalMargin + horizontalDecoration, layoutParams.width, canScrollHorizontally()), RecyclerView.LayoutManager.getChildMeasureSpec(heightSpec, verticalPadding + verticalMargin + verticalDecoration, layoutParams.height, canScrollVertically()));
        // Reported sizes include decorations and margins, so the sums in onMeasure cover the full
        // space each item takes.
        measuredDimension[0] = (getDecoratedMeasuredWidth(view) + layoutParams.leftMargin + layoutParams.rightMargin);
        measuredDimension[1] = (getDecoratedMeasuredHeight(view) + layoutParams.bottomMargin + layoutParams.topMargin);
        // Marked dirty again so the real layout pass recomputes insets instead of reusing those
        // from this measurement.
        markInsetsDirty(layoutParams);
        recycler.recycleView(view);
    }

    public final void skipPosition(int position) {}

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec)
    {
        int widthMode = View.MeasureSpec.getMode(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int widthSize = View.MeasureSpec.getSize(widthSpec);
        int heightSize = View.MeasureSpec.getSize(heightSpec);
        // Mode 0 is View.MeasureSpec.UNSPECIFIED and 1073741824 is EXACTLY, so a limit means
        // AT_MOST or EXACTLY.
        boolean hasWidthLimit = widthMode != 0;
        boolean hasHeightLimit = heightMode != 0;
        boolean exactWidth = widthMode == 1073741824;
        boolean exactHeight = heightMode == 1073741824;
        int unspecifiedSpec = makeUnspecifiedSpec();
        // With both sizes fixed there is nothing to wrap, so normal LinearLayoutManager measuring
        // is used.
        if (exactWidth && exactHeight) {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
            return;
        }
        boolean vertical = getOrientation() == 1;
        recordSize(widthSize, heightSize, vertical);
        recycler.clear();
        int stateItemCount = state.getItemCount();
        int itemCount = getItemCount();
        int totalWidth = 0;
        int totalHeight = 0;
        // Example, vertical, three items 50 pixels tall, AT_MOST 120: totals run 50, 100, 150, the
        // loop stops once 150 reaches 120, and the height becomes min(150 plus padding, 120) =
        // 120.
        for (int position = 0; position < itemCount; position++)
        {
            if (vertical)
            {
                if (!this.skipMeasure) {
                    // Positions at or past the state's item count are not measured and count at
                    // the size already held in measuredSize.
                    if (position < stateItemCount) {
                        measureChild(recycler, position, widthSize, unspecifiedSpec, this.measuredSize);
                    } else {
                        skipPosition(position);
                    }
                }
                totalHeight += this.measuredSize[1];
                if (position == 0) {
                    totalWidth = this.measuredSize[0];
                }
                if (hasHeightLimit && (totalHeight >= heightSize)) {
                    break;
                }
            }
            else
            {
                if (!this.skipMeasure) {
                    if (position < stateItemCount) {
                        measureChild(recycler, position, unspecifiedSpec, heightSize, this.measuredSize);
                    } else {
                        skipPosition(position);
                    }
                }
                totalWidth += this.measuredSize[0];
                if (position == 0) {
                    totalHeight = this.measuredSize[1];
                }
                if (hasWidthLimit && (totalWidth >= widthSize)) {
                    break;
                }
            }
        }
        int measuredWidth;
        // An exact width is kept as given; otherwise the summed width plus padding is used, capped
        // at any AT_MOST limit.
        if (exactWidth) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = totalWidth + (getPaddingLeft() + getPaddingRight());
            if (hasWidthLimit) {
                measuredWidth = Math.min(measuredWidth, widthSize);
            }
        }
        int measuredHeight;
        if (exactHeight) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = totalHeight + (getPaddingTop() + getPaddingBottom());
            if (hasHeightLimit) {
                measuredHeight = Math.min(measuredHeight, heightSize);
            }
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
        if ((this.recyclerView != null) && (this.overScrollState == 1))
        {
            // 内容未超出可用空间时禁止越界滚动
            boolean fitsContent = (vertical && (!hasHeightLimit || measuredHeight < heightSize))
                    || (!vertical && (!hasWidthLimit || measuredWidth < widthSize));
            ViewCompat.setOverScrollMode(this.recyclerView, fitsContent ? 2 : 0);
        }
    }

    @Override
    public void setOrientation(int orientation)
    {
        // The null check covers calls made during the superclass constructor, before this class's
        // field initializers have run.
        if ((this.measuredSize != null) && (getOrientation() != orientation))
        {
            // Clearing the old size lets recordSize seed a fallback for the new axis at the next
            // measure.
            this.measuredSize[0] = 0;
            this.measuredSize[1] = 0;
        }
        super.setOrientation(orientation);
    }
}
