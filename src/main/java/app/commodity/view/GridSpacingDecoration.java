/*
 * Gives the items of a GridLayoutManager RecyclerView equal spacing in either orientation and
 * paints a divider drawable into those gaps. computeOffsets reserves the gaps so that every span
 * loses the same total space, and drawDividers paints the inherited divider into the gaps between
 * rows and between neighbouring spans, sizing it from the decorations that computeOffsets
 * produced. Both methods use horizontalSpacing, verticalSpacing and divider from
 * GridItemDecoration, and both cast the layout manager to GridLayoutManager, so any other manager
 * fails with ClassCastException.
 */
package app.commodity.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends GridItemDecoration {

    public GridSpacingDecoration(int dividerResId, int horizontalSpacing, int verticalSpacing) {
        // The parent constructor takes the two spacings first and the divider resource last, so
        // the arguments are reordered here.
        super(horizontalSpacing, verticalSpacing, dividerResId);
    }

    //确定每一个item（子view）的偏移量
    @Override
    public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int viewAdapterPosition = parent.getChildAdapterPosition(view);
        int spanCount = layoutManager.getSpanCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {//垂直滚动
            //spanGroupIndex==0,是否为第一行
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(viewAdapterPosition, spanCount) == 0) {
                outRect.top = verticalSpacing;//第一行的顶部分隔线
            }
            outRect.bottom = verticalSpacing;//底部分隔线
            if (params.getSpanSize() == spanCount) {//单个item占满
                outRect.right = this.horizontalSpacing;//右侧分隔线
                outRect.left = this.horizontalSpacing;//左侧的分隔线
            } else {//均分模式.计算出占满所有分隔线后的每个控件的大小,再在这基础上处理间隔
                // The left gap shrinks and the right gap grows with the span index, so each cell
                // gives up the same h*(n+1)/n in total; for n=3 and h=30, index 0 gets 30/10,
                // index 1 gets 20/20 and index 2 gets 10/30, which makes every inner gap 10+20=30
                // and both outer edges 30.
                float alreadyDraw = (spanCount - params.getSpanIndex()) / (float) spanCount;//编号为Index的起始坐标
                outRect.left = (int) (alreadyDraw * horizontalSpacing);
                float willDraw = (float) horizontalSpacing * (spanCount + 1) / spanCount;//编号为Index的终止坐标
                outRect.right = (int) (willDraw - outRect.left);
            }
        } else {//水平滚动
            // Mirrors the vertical case with the axes swapped: the first span group gets a left
            // gap, every item gets a right gap, and the spans share out their top and bottom gaps.
            if (layoutManager.getSpanSizeLookup().getSpanGroupIndex(viewAdapterPosition, spanCount) == 0) {
                outRect.left = this.horizontalSpacing;
            }
            outRect.right = this.horizontalSpacing;
            if (params.getSpanSize() == spanCount) {//单个item占满
                outRect.bottom = verticalSpacing;
                outRect.top = verticalSpacing;
            } else {//均分模式.
                float alreadyDraw = (spanCount - params.getSpanIndex()) / (float) spanCount;
                outRect.top = (int) (alreadyDraw * verticalSpacing);
                float willDraw = (float) verticalSpacing * (spanCount + 1) / spanCount;
                outRect.bottom = (int) (willDraw - outRect.top);
            }
        }
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        if (divider == null || layoutManager.getChildCount() == 0) return;
        int spanCount = layoutManager.getSpanCount();
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                // With the offsets above, left plus right decoration is about h*(n+1)/n, so
                // scaling by n/(n+1) gives back h; for n=3 and h=30 this is 40*3/4+1-30=1, halved
                // to 0.5, so the vertical divider starts just right of the child.
                float extra = ((float) (layoutManager.getLeftDecorationWidth(childAt)
                        + layoutManager.getRightDecorationWidth(childAt))) * spanCount / (spanCount + 1) + 1 - horizontalSpacing;
                // The division is done in integers before conversion to float; with bottom
                // decoration equal to verticalSpacing it is (v+1-v)/2 = 0.
                float bottomDecorationHeight = (layoutManager.getBottomDecorationHeight(childAt) + 1 - verticalSpacing) / 2;
                extra = extra / 2;

                int viewAdapterPosition = parent.getChildAdapterPosition(childAt);
                int spanSize = lookup.getSpanSize(viewAdapterPosition);
                int spanIndex = lookup.getSpanIndex(viewAdapterPosition, layoutManager.getSpanCount());
                boolean firstGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(viewAdapterPosition, spanCount) == 0;
                //均分状态
                if (!firstGroup && (spanIndex == 0)) {
                    // Each row after the first paints one full-width strip into the
                    // verticalSpacing gap above it, triggered by its span-0 item so that the strip
                    // is drawn once per row.
                    divider.setBounds(layoutManager.getLeftDecorationWidth(childAt), (int) (childAt.getTop() - bottomDecorationHeight) - verticalSpacing,
                            parent.getWidth() - layoutManager.getLeftDecorationWidth(childAt), (int) (childAt.getTop() - bottomDecorationHeight));
                    divider.draw(c);
                }
                //最后一个
                if (spanSize + spanIndex == spanCount) {
                    // The last span of a row has no neighbour to its right, so it gets no vertical
                    // divider; a full-span item always lands here.
                    continue;
                }

                // The vertical divider fills the horizontalSpacing gap to the right of the child;
                // in rows after the first it starts bottomDecorationHeight higher so it meets the
                // row strip.
                divider.setBounds((int) (childAt.getRight() + extra), firstGroup ? childAt.getTop() : (int) (childAt.getTop() - bottomDecorationHeight),
                        (int) (childAt.getRight() + extra) + horizontalSpacing, (int) (childAt.getBottom() + bottomDecorationHeight));
                divider.draw(c);
            }
        } else {
            for (int i = 0; i < childCount; i++) {
                View childAt = parent.getChildAt(i);
                // Uses the same integer division as the vertical case; with right decoration equal
                // to horizontalSpacing it is 0.
                float leftDecorationWidth = (layoutManager.getRightDecorationWidth(childAt) + 1 - horizontalSpacing) / 2;
                // Unlike the vertical case there is no +1 term here, so for n=3, v=30 and top plus
                // bottom equal to 40, extra is (30-30)/2 = 0.
                float extra = ((float) (layoutManager.getTopDecorationHeight(childAt)
                        + layoutManager.getBottomDecorationHeight(childAt))) * spanCount / (spanCount + 1) - verticalSpacing;
                extra = extra / 2;
                int viewAdapterPosition = parent.getChildAdapterPosition(childAt);
                int spanSize = lookup.getSpanSize(viewAdapterPosition);
                int spanIndex = lookup.getSpanIndex(viewAdapterPosition, layoutManager.getSpanCount());

                boolean firstGroup = layoutManager.getSpanSizeLookup().getSpanGroupIndex(viewAdapterPosition, spanCount) == 0;
                //正常间隔情况
                if (!firstGroup && (spanIndex == 0)) {
                    // Each column after the first paints one strip into the horizontalSpacing gap
                    // before it, triggered by its span-0 item.
                    divider.setBounds((int) (childAt.getLeft() - leftDecorationWidth) - horizontalSpacing, layoutManager.getRightDecorationWidth(childAt),
                            (int) (childAt.getLeft() - leftDecorationWidth), parent.getHeight() - layoutManager.getTopDecorationHeight(childAt));
                    divider.draw(c);
                }
                // Items that end at the last span have nothing after them across the spans, so no
                // divider follows them.
                if (spanSize + spanIndex == spanCount) {
                    continue;
                }

                // The divider fills the verticalSpacing gap below the child and is widened by
                // leftDecorationWidth on the far side.
                divider.setBounds(firstGroup ? childAt.getLeft() : (int) (childAt.getLeft() - leftDecorationWidth), (int) (childAt.getBottom() + extra),
                        (int) (childAt.getRight() + leftDecorationWidth), (int) (childAt.getBottom() + extra) + verticalSpacing);
                divider.draw(c);
            }
        }
    }
}
