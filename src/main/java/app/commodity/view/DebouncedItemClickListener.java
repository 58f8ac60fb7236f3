/*
 * Item click listener for a BaseQuickAdapter that passes clicks on to onDebouncedItemClick at most
 * once per second. One timestamp is shared by all positions of the list.
 */
package app.commodity.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Calendar;

/**
 * 复杂RecyclerView drawableClick防止连续点击点击工具类
 */

public abstract class DebouncedItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public long lastClickTime = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        final long currentTime = Calendar.getInstance().getTimeInMillis();
        // Only clicks that are passed on reset lastClickTime. After one at 5000 ms, a tap at 5900
        // is dropped and a tap at 6001 passes.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            onDebouncedItemClick(adapter, view, position);
        }
    }

    public abstract void onDebouncedItemClick(BaseQuickAdapter adapter, View view, int position);
}
