/* Stand-in for BaseRecyclerViewAdapterHelper 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter: its type picks the row layout registered with addItemType. */
public interface MultiItemEntity {
    int getItemType();
}
