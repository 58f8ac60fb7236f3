/*
 * Adds spacing and dividers between the items of a LinearLayoutManager RecyclerView.
 * computeOffsets gives every item a leading gap along the scroll axis plus gaps on both sides, and
 * adds a trailing gap only to the last adapter item. drawDividers then paints the inherited
 * divider into the gap that lies between each attached child and the next.
 */
package app.commodity.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends GridItemDecoration {
    public LinearSpacingDecoration(int dividerResId, int horizontalSpacing, int verticalSpacing) {
        // The parent constructor takes the spacings first and the divider resource last.
        super(horizontalSpacing, verticalSpacing, dividerResId);
    }

    @Override
    public void computeOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {//垂直滚动
            // Only the last adapter item gets a bottom gap; every item has a top gap, so each
            // boundary between items is exactly verticalSpacing tall.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
                outRect.bottom = verticalSpacing;//底部分隔线
            outRect.top=verticalSpacing;
            outRect.right = this.horizontalSpacing;//右侧分隔线
            outRect.left = this.horizontalSpacing;//左侧的分隔线
        } else {//水平滚动
            // In the horizontal case the left gap separates the items, and only the last item adds
            // a right gap.
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1)
                outRect.right = horizontalSpacing;//右侧分隔线
            outRect.top=verticalSpacing;
            outRect.left=horizontalSpacing;
            outRect.bottom=verticalSpacing;
        }
    }

    @Override
    public void drawDividers(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        if (divider == null || layoutManager.getChildCount() == 0) return;
        int childCount = parent.getChildCount();
        if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
            // The loop stops one short of the last attached child, because there is no following
            // child for a gap after it; that child is not necessarily the last adapter item.
            for (int i = 0; i < childCount - 1; i++) {
                View childAt = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // The division is done in integers before conversion; with top decoration equal to
                // verticalSpacing, (v+1-v)/2 is 0, so the divider starts at the child's bottom and
                // covers the next child's top gap.
                float bottomDecorationHeight = (layoutManager.getTopDecorationHeight(childAt) + 1 - verticalSpacing) / 2;
                divider.setBounds(layoutManager.getLeftDecorationWidth(childAt), (int) (childAt.getBottom() + bottomDecorationHeight),
                        parent.getWidth() - layoutManager.getLeftDecorationWidth(childAt), (int) (childAt.getBottom() + bottomDecorationHeight) + verticalSpacing);
                divider.draw(c);
            }
        } else {
            for (int i = 0; i < childCount - 1;i++)
            {
                View childAt=parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childAt.getLayoutParams();
                // Uses the same integer division; with left decoration equal to horizontalSpacing
                // it is 0, which places the divider in the gap to the right of the child.
                float rightDecorationWidth = (layoutManager.getLeftDecorationWidth(childAt) + 1 - horizontalSpacing) / 2;
                divider.setBounds((int) (childAt.getRight() + rightDecorationWidth),layoutManager.getTopDecorationHeight(childAt),
                        (int) (childAt.getRight() + rightDecorationWidth) + horizontalSpacing, parent.getHeight() - layoutManager.getTopDecorationHeight(childAt));
                divider.draw(c);
            }
        }

    }
}
