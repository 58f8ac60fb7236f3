/*
 * Spacing decoration for a RecyclerView laid out by StaggeredGridLayoutManager, in either
 * orientation; it draws no dividers. Along the scroll axis, items on the first line get a leading
 * gap and every item gets a trailing gap. Across that axis, full-span items get equal gaps on both
 * sides and other items split the gap by span index.
 */
package app.commodity.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * StaggeredGridLayoutManager
 */

public class StaggeredGridItemDecoration2 extends GridItemDecoration {

  public StaggeredGridItemDecoration2(int horizontalSpacing, int verticalSpacing, int dividerColor) {
    super(horizontalSpacing, verticalSpacing, dividerColor);
  }

  @Override
  public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The casts require a StaggeredGridLayoutManager and its layout params; any other manager
    // throws ClassCastException.
    StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) parent.getLayoutManager();
    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
    int position = parent.getChildAdapterPosition(view);
    int spanCount = lm.getSpanCount(); // 每行的列数
    int spanSize = 1; // 当前item占用的列数

    if (params.isFullSpan()) {
      spanSize = lm.getSpanCount();
    }

    if (lm.getOrientation() == StaggeredGridLayoutManager.VERTICAL) { // 垂直布局
      // countRowsBefore assumes every earlier item has this item's span size, so a result of 0
      // marks the first line only under that assumption.
      int firstLineSpanCount = countRowsBefore(position, spanCount, spanSize);

      // 第一行需要顶部间隙
      if (firstLineSpanCount == 0) {
        outRect.top = verticalSpacing;
      }
      // 每个item底部都有垂向间隙
      outRect.bottom = verticalSpacing;

      // 占满整行时左右间隙相同
      if (params.isFullSpan()) {
        outRect.right = outRect.left = horizontalSpacing;
      } else {
        // Example: 2 spans and spacing 10 give an average of 30/2 = 15. Span 0 gets left 10 and
        // right 5, and span 1 gets left 5 and right 10, so the outer gaps are 10 and the gap
        // between columns is 5+5.
        int averageLeftRightWidth = horizontalSpacing;

        // 平均间隙
        float averageWidth = averageLeftRightWidth * (spanCount + 1) / (float) spanCount;
        // 根据所在列确定左右的间隙
        outRect.right = (int) (averageWidth - (outRect.left = (int) (((spanCount - params.getSpanIndex()) / (float) spanCount) * averageLeftRightWidth)));
      }
    } else { // 水平布局
      int firstLineSpanCount = countRowsBefore(position, spanCount, spanSize);

      if (firstLineSpanCount == 0) {
        outRect.left = horizontalSpacing;
      }

      outRect.right = horizontalSpacing;

      if (params.isFullSpan()) {
        outRect.bottom = outRect.top = verticalSpacing;
      } else {

        int averageUpDownWidth = verticalSpacing;

        float averageWidth = averageUpDownWidth * (spanCount + 1) / (float) spanCount;

        // The same per-span split as the vertical case, applied to top and bottom.
        outRect.bottom = (int) (averageWidth - (outRect.top = (int) (((spanCount - params.getSpanIndex()) / (float) spanCount) * averageUpDownWidth)));
      }
    }
  }

  /**
   * Left empty, so the divider colour is never drawn by this decoration.
   */
  @Override
  public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {

  }

  // 位置之前有多少行
  public int countRowsBefore(int position, int spanCount, int spanSize) {
    // Adds spanSize for each earlier position and closes a row when the count reaches spanCount;
    // an overshoot starts a new row holding that item. Example: spanCount 2, spanSize 1, position
    // 3 closes one row after position 1, leaves 1 span open, and returns 1.
    int countRow = 0;
    int currentLineSpanCount = 0;
    for (int i = 0; i < position; i++) {
      currentLineSpanCount += spanSize;

      if (currentLineSpanCount == spanCount) {
        ++countRow;
        currentLineSpanCount = 0;
      } else if (currentLineSpanCount > spanCount) {
        ++countRow;
        currentLineSpanCount = spanSize;
      }
    }

    // If the current item does not fit in the space left on the open line, it starts a new row.
    if (currentLineSpanCount + spanSize > spanCount) {
      ++countRow;
    }

    return countRow;
  }
}
