/*
 * Wraps another RecyclerView adapter and adds header views before its items and footer views after
 * them, in the order they were added. Positions fall into three ranges: headers first, then inner
 * items shifted by the header count, then footers. Each header and footer gets its own view-type
 * key in a SparseArray, and onCreateViewHolder uses that key to wrap the stored view while passing
 * every other type to the inner adapter. Binding is passed on only for inner positions, and
 * optional click listeners receive the inner position. adjustSpanForHeadersAndFooters makes
 * headers and footers span the full width in grid and staggered layouts.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // 防止与item中出现viewType产生冲突
    public static int HEADER_TYPE_BASE = 10000000;
    /**
     * Both bases are static and go up by one on each add, so keys stay unique across all
     * instances. A header key can clash with an inner view type only if the inner adapter uses
     * values from 10000000 up.
     */
    public static int FOOTER_TYPE_BASE = 20000000;

    /**
     * The inner adapter's own positions start at 0. Every position passed to it here has the
     * header count taken off first.
     */
    public RecyclerView.Adapter innerAdapter;

    /**
     * Keys are view types and values are views. SparseArray orders entries by key, and keys only
     * grow, so index order matches add order; getItemViewType relies on this when it uses keyAt
     * with a position.
     */
    public SparseArray<View> headerViews;
    public SparseArray<View> footerViews;

    public ItemClickListener itemClickListener;
    public ItemLongClickListener itemLongClickListener;

    public WrapRecyclerAdapter(RecyclerView.Adapter innerAdapter) {
        this.innerAdapter = innerAdapter;
        headerViews = new SparseArray<>();
        footerViews = new SparseArray<>();
    }

    public void addFooterView(View view) {
        // SparseArray.indexOfValue compares by identity, so adding the same view again gives no
        // new entry, though the adapter is still notified.
        if (footerViews.indexOfValue(view) < 0) {
            footerViews.put(FOOTER_TYPE_BASE++, view);
        }

        notifyDataSetChanged();
    }

    public void addHeaderView(View view) {
        if (headerViews.indexOfValue(view) < 0) {
            headerViews.put(HEADER_TYPE_BASE++, view);
        }

        notifyDataSetChanged();
    }

    public void adjustSpanForHeadersAndFooters(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();

            // In a grid, headers and footers take all spans and items take one. For example, with
            // 3 spans and one header, position 0 spans 3 and position 1 spans 1.
            GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean b = isHeaderPosition(position) || isFooterPosition(position);
                    return b ? layoutManager.getSpanCount() : 1;
                }
            };
            layoutManager.setSpanSizeLookup(spanSizeLookup);
        }

        // A StaggeredGridLayoutManager has no span lookup; headers and footers are marked full
        // span here and again whenever they are attached.
        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager){
            final StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
            for (int i = 0; i < headerViews.size(); i++) {
                setFullSpan(headerViews.valueAt(i));
            }
            for (int i = 0; i < footerViews.size(); i++) {
                setFullSpan(footerViews.valueAt(i));
            }
            // Asks for a new layout so the changed layout params take effect.
            layoutManager.requestLayout();
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The layout position can be RecyclerView.NO_POSITION (-1), which the position >= 0 check
        // skips.
        int position = holder.getLayoutPosition();
        if (position >= 0 && (isHeaderPosition(position) || isFooterPosition(position))) {
            setFullSpan(holder.itemView);
        }
    }

    /**
     * Does nothing when the view has no staggered-grid layout params yet, such as before it is
     * attached or under another layout manager.
     */
    private void setFullSpan(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    @Override
    public int getItemCount() {
        // Counts are added together. For example, 2 headers, 5 items and 1 footer give 8
        // positions.
        return innerAdapter.getItemCount() + headerViews.size() + footerViews.size();
    }

    // 这里的viewType，是RecyclerView自己的
    // 我们需要区分开header,footer和item
    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return headerViews.keyAt(position);
        } else if (isFooterPosition(position)) {
            // Turns the position into a footer index. For example, with 2 headers and 5 items,
            // position 7 gives 7 - 2 - 5 = 0, which is the first footer's key.
            position = position - headerViews.size() - innerAdapter.getItemCount();
            return footerViews.keyAt(position);
        }

        // Inner view types are passed through unchanged, so they must not equal any header or
        // footer key.
        position = position - headerViews.size();
        return innerAdapter.getItemViewType(position);
    }

    /**
     * ViewHolder is abstract, so an empty anonymous subclass is used. The holder wraps the stored
     * view itself, and a view can have only one parent.
     */
    public final RecyclerView.ViewHolder createWrappedHolder(final View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * No upper bound is checked, so callers must pass positions below getItemCount.
     */
    public final boolean isFooterPosition(int position) {
        return (position >= headerViews.size() + innerAdapter.getItemCount());
    }

    public final boolean isFooterKey(int key) {
        return footerViews.indexOfKey(key) >= 0;
    }

    public final boolean isHeaderPosition(int position) {
        return (position < headerViews.size());
    }

    public final boolean isHeaderKey(int key) {
        return headerViews.indexOfKey(key) >= 0;
    }

    public void setItemClickListener(ItemClickListener listener){
        itemClickListener = listener;
    }

    public  void setItemLongClickListener(ItemLongClickListener listener){
        itemLongClickListener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 对于Header和Footer不进行处理，其他用innerAdapter处理
        if (isHeaderPosition(position) || isFooterPosition(position)) {
            return;
        }

        // The listeners are attached only if they were set when the row was bound. When attached,
        // they replace any click or long-click listener the inner adapter put on itemView and
        // report the inner position.
        final int innerPosition = position - headerViews.size();
        innerAdapter.onBindViewHolder(holder, innerPosition);
        if (itemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(v, innerPosition);
                }
            });
        }

        if (itemLongClickListener != null){
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return itemLongClickListener.onItemLongClick(v, innerPosition);
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Headers and footers draw keys from separate ranges, so at most one of these checks
        // matches. Every other type goes to the inner adapter.
        if (isHeaderKey(viewType)) {
            return createWrappedHolder(headerViews.get(viewType));
        }

        if (isFooterKey(viewType)) {
            return createWrappedHolder(footerViews.get(viewType));
        }

        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    public interface ItemClickListener{
        void onItemClick(View v, int position);
    }

    public interface ItemLongClickListener{
        boolean onItemLongClick(View v, int position);
    }


}
