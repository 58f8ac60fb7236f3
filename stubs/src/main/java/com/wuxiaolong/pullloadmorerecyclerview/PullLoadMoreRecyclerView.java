/* Stand-in for PullLoadMoreRecyclerView (WuXiaolong): a small working replacement written from this app's calls, not the library's code. */
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A FrameLayout holding a RecyclerView. Pulling down at the top of the list (past 64dp) asks the
 * listener to refresh; scrolling to the last row while more pages exist asks it to load more,
 * showing the footer text until setPullLoadMoreCompleted().
 */
public class PullLoadMoreRecyclerView extends FrameLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private RecyclerView mRecyclerView;
    private TextView mHeaderView;
    private TextView mFooterView;
    private PullLoadMoreListener mListener;
    private boolean pullRefreshEnable = true;
    private boolean pushRefreshEnable = true;
    private boolean hasMore = true;
    private boolean isRefresh;
    private boolean isLoadMore;

    private float downY;
    private boolean pulling;
    private int touchSlop;
    private int refreshDistance;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshDistance = dp(64);

        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setVerticalScrollBarEnabled(true);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // A text bar stands in for the library's SwipeRefreshLayout spinner, and the pull to
        // refresh is detected by this class's own touch handling in onInterceptTouchEvent and
        // onTouchEvent.
        mHeaderView = newBar(context, "正在刷新...");
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mFooterView = newBar(context, "加载中...");
        addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0) checkLoadMore();
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) checkLoadMore();
            }
        });
    }

    private TextView newBar(Context context, String text) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(0, dp(10), 0, dp(10));
        bar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        bar.setTextColor(0xFF999999);
        bar.setBackgroundColor(0xFFF8F8F8);
        bar.setText(text);
        bar.setVisibility(GONE);
        return bar;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ------------------------------------------------------------ layout managers

    public void setLinearLayout() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
    }

    public void setStaggeredGridLayout(int spanCount) {
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL));
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mRecyclerView.getLayoutManager() == null) setLinearLayout();
        mRecyclerView.setAdapter(adapter);
    }

    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    // ------------------------------------------------------------ refresh / load more

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        mListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    private void setRefreshing(boolean refreshing) {
        mHeaderView.setText("正在刷新...");
        mHeaderView.setVisibility(refreshing ? VISIBLE : GONE);
    }

    /** Ends a refresh or a page load: hides the refresh bar and the footer. */
    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        setRefreshing(false);
        mFooterView.setVisibility(GONE);
    }

    private void refresh() {
        if (mListener == null) return;
        isRefresh = true;
        setRefreshing(true);
        mListener.onRefresh();
    }

    private void loadMore() {
        if (mListener == null) return;
        isLoadMore = true;
        mFooterView.setVisibility(VISIBLE);
        mListener.onLoadMore();
    }

    private void checkLoadMore() {
        if (isRefresh || isLoadMore || !pushRefreshEnable || !hasMore || mListener == null) return;
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) return;
        if (lastVisiblePosition() >= adapter.getItemCount() - 1) loadMore();
    }

    private int lastVisiblePosition() {
        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        }
        if (manager instanceof StaggeredGridLayoutManager) {
            int[] last = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            int max = RecyclerView.NO_POSITION;
            for (int p : last) max = Math.max(max, p);
            return max;
        }
        return RecyclerView.NO_POSITION;
    }

    // ------------------------------------------------------------ footer / colours

    public void setFooterViewText(CharSequence text) {
        mFooterView.setText(text);
    }

    public void setFooterViewTextColor(int colorResId) {
        mFooterView.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setFooterViewBackgroundColor(int colorResId) {
        mFooterView.setBackgroundColor(ContextCompat.getColor(getContext(), colorResId));
    }

    /** The first colour tints the refresh bar's text. */
    public void setColorSchemeResources(int... colorResIds) {
        // Only the first colour is used, and only on the refresh bar's text; the library passes
        // all the colours to its SwipeRefreshLayout spinner.
        if (colorResIds != null && colorResIds.length > 0) {
            mHeaderView.setTextColor(ContextCompat.getColor(getContext(), colorResIds[0]));
        }
    }

    // ------------------------------------------------------------ pull gesture

    private boolean canPull() {
        return pullRefreshEnable && mListener != null && !isRefresh && !isLoadMore
                && !mRecyclerView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (canPull() && ev.getY() - downY > touchSlop) {
                    pulling = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pulling) return super.onTouchEvent(ev);
        float distance = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mHeaderView.setVisibility(distance > touchSlop ? VISIBLE : GONE);
                mHeaderView.setText(distance >= refreshDistance ? "释放立即刷新" : "下拉刷新");
                return true;
            case MotionEvent.ACTION_UP:
                pulling = false;
                if (distance >= refreshDistance) refresh();
                else mHeaderView.setVisibility(GONE);
                return true;
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                mHeaderView.setVisibility(GONE);
                return true;
            default:
                return true;
        }
    }
}
