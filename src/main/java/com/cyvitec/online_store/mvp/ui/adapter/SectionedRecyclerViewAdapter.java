/*
 * Flattens sections into one adapter position space. Each section adds a header,
 * getItemCountForSection rows and, when hasFooterInSection allows, a footer. rebuildSections
 * counts the positions, allocates four parallel arrays of that size and fills them, so every
 * position records its section, its index in the section and whether it is a header or a footer.
 * getItemViewType, onCreateViewHolder and onBindViewHolder read these arrays to send each position
 * to the matching abstract create and bind methods. The arrays are rebuilt on attach, lazily while
 * still null, and on each notifyDataSetChanged through the registered observer.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的适配器，给每个section添加头跟尾。
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Parallel arrays indexed by adapter position. itemIndexes holds the row index inside the
     * section and is 0 for headers and footers.
     */
    public int[] sectionIndexes = null;
    public int[] itemIndexes = null;
    public boolean[] headerFlags = null;
    public boolean[] footerFlags = null;
    /**
     * Total positions from the last rebuild; getItemCount returns it, so it stays 0 until a
     * rebuild runs.
     */
    public int itemCount = 0;

    public SectionedRecyclerViewAdapter() {
        // The observer overrides only onChanged, so notifyDataSetChanged rebuilds the map while
        // range notifications such as notifyItemInserted do not.
        registerAdapterDataObserver(new SectionedDataObserver());
    }

    /**
     * The order matters: the arrays are sized by computeItemCount before buildIndexMap writes into
     * them. Both passes call the subclass callbacks, which must return the same answers in both.
     */
    public final void rebuildSections() {
        itemCount = computeItemCount();
        allocateArrays(itemCount);
        buildIndexMap();
    }

    public final void allocateArrays(int sz) {
        sectionIndexes = new int[sz];
        itemIndexes = new int[sz];
        headerFlags = new boolean[sz];
        footerFlags = new boolean[sz];
    }

    public final int computeItemCount() {
        int count = 0;
        // Every section counts its header. Example: two sections with 2 and 0 rows and a footer in
        // each give (1+2+1) + (1+0+1) = 6 positions.
        for (int i = 0, nsects = getSectionCount(); i < nsects; i++) {
            count++;
            count += getItemCountForSection(i);
            if (hasFooterInSection(i)) {
                count++;
            }
        }
        return count;
    }

    public final void buildIndexMap() {
        int pos = 0;
        for (int i = 0, nsects = getSectionCount(); i < nsects; i++) {
            // In the same example, positions 0 to 5 become: header of section 0, rows 0 and 1 of
            // section 0, footer of section 0, header of section 1, footer of section 1.
            setPositionInfo(pos, true, false, i, 0);
            pos++;
            for (int j = 0; j < getItemCountForSection(i); j++) {
                setPositionInfo(pos, false, false, i, j);
                pos++;
            }
            if (hasFooterInSection(i)) {
                setPositionInfo(pos, false, true, i, 0);
                pos++;
            }
        }
    }

    public final void setPositionInfo(int pos, boolean hdr, boolean ftr, int sect, int item) {
        headerFlags[pos] = hdr;
        footerFlags[pos] = ftr;
        sectionIndexes[pos] = sect;
        itemIndexes[pos] = item;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        rebuildSections();
    }

    @Override
    public int getItemViewType(int position) {
        // The lazy rebuild covers a layout pass that asks for view types before
        // onAttachedToRecyclerView has filled the arrays.
        if (sectionIndexes == null) {
            rebuildSections();
        }
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if (isHeader(position)) {
            return getHeaderViewType(section);
        } else if (isFooter(position)) {
            return getFooterViewType(section);
        } else {
            return getItemViewTypeForItem(section, item);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Routing looks only at the view type. A subclass that overrides getHeaderViewType or
        // getFooterViewType must also override isHeaderViewType or isFooterViewType to match, or
        // its headers and footers would be built by onCreateItemViewHolder.
        if (isHeaderViewType(viewType)) {
            holder = onCreateHeaderViewHolder(parent, viewType);
        } else if (isFooterViewType(viewType)) {
            holder = onCreateFooterViewHolder(parent, viewType);
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // These lookups expect the arrays to exist already, from attach or getItemViewType. The
        // unchecked casts hold because onCreateViewHolder built the holder from this position's
        // view type.
        int section = sectionIndexes[position];
        int item = itemIndexes[position];
        if (isHeader(position)) {
            onBindHeaderViewHolder((H) holder, section);
        } else if (isFooter(position)) {
            onBindFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, item);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * This is the method that adapters must override to
     * create the appropriate view holder types based on a list of view types.
     */
    public abstract H onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract F onCreateFooterViewHolder(ViewGroup parent, int footerType);

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int itemType);


    public abstract void onBindHeaderViewHolder(H holder, int section);

    public abstract void onBindFooterViewHolder(F holder, int section);

    public abstract void onBindItemViewHolder(VH holder, int section, int relPosition);

    public abstract int getSectionCount();

    public abstract int getItemCountForSection(int section);

    /**
     * By default headers use -1, footers -2 and body rows -3, so the three kinds never share a
     * type.
     */
    public int getHeaderViewType(int section) {
        return -1;
    }

    public int getFooterViewType(int section) {
        return -2;
    }

    public boolean isHeader(int position) {
        if (headerFlags == null) {
            rebuildSections();
        }
        return headerFlags[position];
    }

    public boolean isFooter(int position) {
        if (footerFlags == null) {
            rebuildSections();
        }
        return footerFlags[position];
    }

    public boolean isHeaderViewType(int viewType) {
        return viewType == -1;
    }

    public boolean isFooterViewType(int viewType) {
        return viewType == -2;
    }

    public int getItemViewTypeForItem(int section, int item) {
        return -3;
    }

    public abstract boolean hasFooterInSection(int section);

    public class SectionedDataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            notifyDataChanged(SectionedRecyclerViewAdapter.this);
        }
    }

    /**
     * Used by the observer; all it does is rebuild the index arrays.
     */
    public static void notifyDataChanged(SectionedRecyclerViewAdapter<?, ?, ?> adapter) {
        adapter.rebuildSections();
    }

}
