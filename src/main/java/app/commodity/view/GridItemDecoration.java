/*
 * Abstract base for grid spacing decorations, holding horizontal and vertical spacing and an
 * optional divider drawable. Subclasses compute per-item offsets and draw dividers.
 */
package app.commodity.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表间距的抽象基类
 */

public abstract class GridItemDecoration {

  protected int verticalSpacing;
  protected int horizontalSpacing;

  /**
   * Stays null when the colour is Color.TRANSPARENT, so subclasses need a null check before
   * drawing it.
   */
  protected Drawable divider;

  /**
   * Package-private, so only classes in this package can extend it.
   */
  GridItemDecoration(int horizontalSpacing, int verticalSpacing, int dividerColor) {
    this.horizontalSpacing = horizontalSpacing;
    this.verticalSpacing = verticalSpacing;
    // 默认是透明颜色
    if (dividerColor != Color.TRANSPARENT) {
      this.divider = new ColorDrawable(dividerColor);
    }
  }

  /**
   * 计算相应的itemView和scrollParent之间的间隔
   */
  public abstract void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state);

  /**
   * 绘制分割线
   */
  public abstract void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state);

}
