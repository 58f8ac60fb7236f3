/* Stand-in for GroupedRecyclerViewAdapter (donkingliang): a small working replacement written from this app's calls, not the library's code. */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over groups: each group is an optional header, its children, an optional footer, laid
 * out in that order. Subclasses give the counts, layouts and binding; the adapter maps adapter
 * positions to (group, child). The group structure is recomputed after any notify call.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /** View types: what an item is. */
    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;

    private OnChildClickListener mOnChildClickListener;

    /** Per group: header (0/1), children count, footer (0/1). */
    private final List<int[]> mStructures = new ArrayList<>();
    private boolean isDataChanged = true;

    public GroupedRecyclerViewAdapter(Context context) {
        mContext = context;
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                isDataChanged = true;
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                isDataChanged = true;
            }
        });
    }

    // ---------------------------------------------------------------- subclass contract

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    // ---------------------------------------------------------------- structure

    private void structureChanged() {
        mStructures.clear();
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            mStructures.add(new int[]{hasHeader(g) ? 1 : 0, getChildrenCount(g), hasFooter(g) ? 1 : 0});
        }
        isDataChanged = false;
    }

    private List<int[]> structures() {
        if (isDataChanged) structureChanged();
        return mStructures;
    }

    private static int size(int[] s) {
        return s[0] + s[1] + s[2];
    }

    /** Calls notifyDataSetChanged after the group data changed. */
    public void notifyDataChanged() {
        isDataChanged = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int[] s : structures()) count += size(s);
        return count;
    }

    /** Group of the item at this adapter position, or -1. */
    public int getGroupPositionForPosition(int position) {
        int start = 0;
        List<int[]> list = structures();
        for (int g = 0; g < list.size(); g++) {
            start += size(list.get(g));
            if (position < start) return g;
        }
        return -1;
    }

    /** Child index inside the group of the item at this adapter position, or -1 for header/footer. */
    private int getChildPositionForPosition(int groupPosition, int position) {
        List<int[]> list = structures();
        if (groupPosition < 0 || groupPosition >= list.size()) return -1;
        int[] s = list.get(groupPosition);
        int child = position - countGroupRange(0, groupPosition) - s[0];
        return child >= 0 && child < s[1] ? child : -1;
    }

    public int getPositionForGroupHeader(int groupPosition) {
        List<int[]> list = structures();
        if (groupPosition < 0 || groupPosition >= list.size() || list.get(groupPosition)[0] == 0) return -1;
        return countGroupRange(0, groupPosition);
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        List<int[]> list = structures();
        if (groupPosition < 0 || groupPosition >= list.size()) return -1;
        int[] s = list.get(groupPosition);
        if (childPosition < 0 || childPosition >= s[1]) return -1;
        return countGroupRange(0, groupPosition) + s[0] + childPosition;
    }

    /** Number of items of groups [from, to). */
    private int countGroupRange(int from, int to) {
        int count = 0;
        List<int[]> list = structures();
        for (int g = Math.max(0, from); g < to && g < list.size(); g++) count += size(list.get(g));
        return count;
    }

    private int kindOf(int position) {
        int group = getGroupPositionForPosition(position);
        if (group < 0) return -1;
        int[] s = structures().get(group);
        int offset = position - countGroupRange(0, group);
        if (offset < s[0]) return KIND_HEADER;
        if (offset < s[0] + s[1]) return KIND_CHILD;
        return KIND_FOOTER;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemViewType(int position) {
        // Each item gets one of three fixed view types, so getHeaderLayout, getFooterLayout and
        // getChildLayout only ever receive KIND_HEADER, KIND_FOOTER or KIND_CHILD. The library
        // instead asks the overridable getHeaderViewType, getFooterViewType and getChildViewType,
        // so one adapter can use several layouts; this stub has no such hook.
        return kindOf(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == KIND_HEADER ? getHeaderLayout(viewType)
                : viewType == KIND_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int kind = kindOf(position);
        // Only child rows get a click listener in this stub. The library also reports header and
        // footer taps through its own header and footer click listeners, which are absent here.
        if (kind == KIND_HEADER) {
            onBindHeaderViewHolder(holder, group);
        } else if (kind == KIND_FOOTER) {
            onBindFooterViewHolder(holder, group);
        } else if (kind == KIND_CHILD) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mOnChildClickListener != null && p != RecyclerView.NO_POSITION) {
                    int g = getGroupPositionForPosition(p);
                    mOnChildClickListener.onChildClick(this, holder, g, getChildPositionForPosition(g, p));
                }
            });
            onBindChildViewHolder(holder, group, getChildPositionForPosition(group, position));
        }
    }

    // ---------------------------------------------------------------- listener

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }
}
