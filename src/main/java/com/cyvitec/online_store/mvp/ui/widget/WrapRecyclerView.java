/*
 * Shows any adapter given to this RecyclerView through a WrapRecyclerAdapter. An observer on the
 * caller's own adapter forwards its change notices to that wrapper and toggles an optional empty
 * view. setAdapter is the hub: it moves the observer from the old adapter to the new one, creates
 * or reuses the wrapper, and hands over click listeners that were stored before. emptyView and
 * footerView are public fields set by callers.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.mvp.ui.adapter.WrapRecyclerAdapter;

/**
 * 包装头视图、尾视图、空视图的RecyclerView
 *
 */
public class WrapRecyclerView extends RecyclerView {

    public WrapRecyclerAdapter.ItemClickListener itemClickListener;
    public WrapRecyclerAdapter.ItemLongClickListener itemLongClickListener;
    /**
     * The adapter exactly as passed in; it is the wrapper itself when a WrapRecyclerAdapter was
     * passed.
     */
    public Adapter innerAdapter;
    public WrapRecyclerAdapter wrapAdapter;

    public View emptyView;
    public View footerView;

    public WrapRecyclerView(Context context) {
        super(context);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WrapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }
    /**
     * Reads innerAdapter's count, so it is called only from the observer after its null check.
     * Zero items shows the empty view and any items hide it; without an empty view nothing
     * happens.
     */
    public final void updateEmptyView() {
        if (innerAdapter.getItemCount() == 0) {
            if (emptyView != null) {
                emptyView.setVisibility(VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering first stops a replaced adapter from still driving this view's wrapper and
        // empty view.
        if (innerAdapter != null) {
            innerAdapter.unregisterAdapterDataObserver(dataObserver);
            innerAdapter = null;
        }
        this.innerAdapter = adapter;
        // An adapter that is already a wrapper is used as is, so no wrapper is nested inside
        // another.
        if (adapter instanceof WrapRecyclerAdapter) {
            wrapAdapter = (WrapRecyclerAdapter) adapter;
        } else {
            wrapAdapter = new WrapRecyclerAdapter(adapter);
        }
        super.setAdapter(wrapAdapter);
        // The observer watches the inner adapter, not the wrapper, so the caller's own notify
        // calls reach it.
        innerAdapter.registerAdapterDataObserver(dataObserver);
        wrapAdapter.adjustSpanForHeadersAndFooters(this);
        // A newly set adapter starts with a visible footer hidden.
        if (footerView != null && footerView.getVisibility() == View.VISIBLE) {
            footerView.setVisibility(GONE);
        }
        // Listeners set before an adapter existed were only stored; they reach the new wrapper
        // here.
        if (itemClickListener != null) {
            wrapAdapter.setItemClickListener(itemClickListener);
        }
        if (itemLongClickListener != null){
            wrapAdapter.setItemLongClickListener(itemLongClickListener);
        }
    }

    public void setOnItemClickListener(WrapRecyclerAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (wrapAdapter != null) {
            wrapAdapter.setItemClickListener(itemClickListener);
        }
    }

    /**
     * Only stores the listener; it is passed to a wrapper on the next setAdapter call.
     */
    public void setOnLongClickListener(WrapRecyclerAdapter.ItemLongClickListener itemLongClickListener){
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Each callback returns early with no adapter and forwards to the wrapper only when the
     * wrapper is a separate object; when both are the same object, the notice already came from
     * it. Each then refreshes the empty view.
     */
    public RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyDataSetChanged();
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                // Only positionStart is forwarded, so the wrapper is told about a single row
                // whatever itemCount is.
                wrapAdapter.notifyItemChanged(positionStart);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemMoved(fromPosition, toPosition);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemRangeRemoved(positionStart, itemCount);
            }
            updateEmptyView();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (innerAdapter == null) {
                return;
            }
            if (wrapAdapter != innerAdapter) {
                wrapAdapter.notifyItemChanged(positionStart, payload);
            }
            updateEmptyView();
        }
    };
}
