/* Stand-in for GroupedRecyclerViewAdapter (donkingliang): a small working replacement written from this app's calls, not the library's code. */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over groups: each group is an optional header, its children, an optional footer, laid
 * out in that order. Subclasses give the counts, layouts and binding; the adapter maps adapter
 * positions to (group, child). The group structure is recomputed after any notify call.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int TYPE_HEADER = 0x20000001;
    public static final int TYPE_FOOTER = 0x20000002;
    public static final int TYPE_CHILD = 0x20000003;

    private static final int KIND_HEADER = 1;
    private static final int KIND_FOOTER = 2;
    private static final int KIND_CHILD = 3;

    protected Context mContext;

    private OnHeaderClickListener mOnHeaderClickListener;
    private OnFooterClickListener mOnFooterClickListener;
    private OnChildClickListener mOnChildClickListener;

    /** Per group: header (0/1), children count, footer (0/1). */
    private final List<int[]> mStructures = new ArrayList<>();
    private boolean isDataChanged = true;
    /** view type -> item kind, learnt in getItemViewType, used by onCreateViewHolder. */
    private final SparseIntArray mTypeKinds = new SparseIntArray();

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

    public int getHeaderViewType(int groupPosition) {
        return TYPE_HEADER;
    }

    public int getFooterViewType(int groupPosition) {
        return TYPE_FOOTER;
    }

    public int getChildViewType(int groupPosition, int childPosition) {
        return TYPE_CHILD;
    }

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
    public int getChildPositionForPosition(int groupPosition, int position) {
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

    public int getPositionForGroupFooter(int groupPosition) {
        List<int[]> list = structures();
        if (groupPosition < 0 || groupPosition >= list.size() || list.get(groupPosition)[2] == 0) return -1;
        return countGroupRange(0, groupPosition + 1) - 1;
    }

    public int getPositionForChild(int groupPosition, int childPosition) {
        List<int[]> list = structures();
        if (groupPosition < 0 || groupPosition >= list.size()) return -1;
        int[] s = list.get(groupPosition);
        if (childPosition < 0 || childPosition >= s[1]) return -1;
        return countGroupRange(0, groupPosition) + s[0] + childPosition;
    }

    /** Number of items of groups [from, to). */
    public int countGroupRange(int from, int to) {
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

    /** True when the item at this adapter position is a group header. */
    public boolean isHeader(int position) {
        return kindOf(position) == KIND_HEADER;
    }

    // ---------------------------------------------------------------- RecyclerView.Adapter

    @Override
    public int getItemViewType(int position) {
        int group = getGroupPositionForPosition(position);
        int kind = kindOf(position);
        int type;
        if (kind == KIND_HEADER) type = getHeaderViewType(group);
        else if (kind == KIND_FOOTER) type = getFooterViewType(group);
        else type = getChildViewType(group, getChildPositionForPosition(group, position));
        mTypeKinds.put(type, kind);
        return type;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int kind = mTypeKinds.get(viewType, KIND_CHILD);
        int layout = kind == KIND_HEADER ? getHeaderLayout(viewType)
                : kind == KIND_FOOTER ? getFooterLayout(viewType) : getChildLayout(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        int group = getGroupPositionForPosition(position);
        int kind = kindOf(position);
        if (kind == KIND_HEADER) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mOnHeaderClickListener != null && p != RecyclerView.NO_POSITION) {
                    mOnHeaderClickListener.onHeaderClick(this, holder, getGroupPositionForPosition(p));
                }
            });
            onBindHeaderViewHolder(holder, group);
        } else if (kind == KIND_FOOTER) {
            holder.itemView.setOnClickListener(v -> {
                int p = holder.getAdapterPosition();
                if (mOnFooterClickListener != null && p != RecyclerView.NO_POSITION) {
                    mOnFooterClickListener.onFooterClick(this, holder, getGroupPositionForPosition(p));
                }
            });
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

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int position = holder.getLayoutPosition();
        int kind = position < 0 ? -1 : kindOf(position);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if ((kind == KIND_HEADER || kind == KIND_FOOTER) && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        }
    }

    // ---------------------------------------------------------------- listeners

    public interface OnHeaderClickListener {
        void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnFooterClickListener {
        void onFooterClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        mOnHeaderClickListener = listener;
    }

    public void setOnFooterClickListener(OnFooterClickListener listener) {
        mOnFooterClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        mOnChildClickListener = listener;
    }
}
