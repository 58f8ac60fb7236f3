package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.kit.common.bean.CategoryTag;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类页顶部的二级分类栏: a horizontally scrolling row of tabs, one per CategoryTag; the child
 * index of each TabView matches its index in the list. The selected tab is drawn in the accent
 * colour and scrolled to the middle.
 */
public class CategoryTabView extends HorizontalScrollView {

    private static final int COLOR_SELECTED = 0xFF9DCF27;
    private static final int COLOR_NORMAL = 0xFF666666;

    public LinearLayout tabContainer;
    public List<CategoryTag> tabItems = new ArrayList<>();
    public int selectedIndex = -1;
    public TabSelectListener tabSelectListener;
    public Runnable scrollRunnable;

    public final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            setCurrentItem(tabView.getIndex());
            if (tabSelectListener != null) {
                tabSelectListener.onTabSelected(tabView, tabView.getIndex());
            }
        }
    };

    public CategoryTabView(Context context) {
        this(context, null);
    }

    public CategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabContainer = new LinearLayout(context);
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Rebuilds the tabs from the list; the tag marked selected (if any) becomes the current tab. */
    public void setTab(List<CategoryTag> items) {
        tabContainer.removeAllViews();
        tabItems = items == null ? new ArrayList<CategoryTag>() : items;
        selectedIndex = -1;
        for (int i = 0; i < tabItems.size(); i++) {
            TabView tabView = new TabView(getContext(), i, tabItems.get(i));
            tabView.setOnClickListener(tabClickListener);
            tabContainer.addView(tabView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (tabItems.get(i).isSelected() && selectedIndex < 0) selectedIndex = i;
        }
        if (selectedIndex >= 0) setCurrentItem(selectedIndex);
    }

    public int getSelectedTabIndex() {
        return selectedIndex;
    }

    /** Selects the tab at this index (out of range: nothing changes) and scrolls it into view. */
    public void setCurrentItem(int position) {
        if (position < 0 || position >= tabContainer.getChildCount()) return;
        selectedIndex = position;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(i == position);
        }
        scrollToTab(position);
    }

    /** Selects the tab whose tag has this id; an unknown id changes nothing. */
    public void setCurrentItemById(String id) {
        if (id == null) return;
        for (int i = 0; i < tabItems.size(); i++) {
            if (id.equals(tabItems.get(i).getId())) {
                setCurrentItem(i);
                return;
            }
        }
    }

    /** No tab selected. */
    public void clearSelection() {
        selectedIndex = -1;
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            tabContainer.getChildAt(i).setSelected(false);
        }
    }

    // 将选中的标签滚动到居中位置
    public final void scrollToTab(int position) {
        final View child = tabContainer.getChildAt(position);
        if (child == null) return;
        if (scrollRunnable != null) removeCallbacks(scrollRunnable);
        post(scrollRunnable = new Runnable() {
            @Override
            public void run() {
                int targetX = child.getLeft() - (getWidth() - child.getWidth()) / 2;
                smoothScrollTo(targetX, 0);
                scrollRunnable = null;
            }
        });
    }

    public void setOnTabSelectListener(TabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public interface TabSelectListener {
        void onTabSelected(TabView tab, int position);
    }

    /** One tab: the tag's name, bold and coloured while selected. */
    public static class TabView extends LinearLayout {
        private final int index;
        private final CategoryTag item;
        private final TextView titleView;

        public TabView(Context context, int index, CategoryTag item) {
            super(context);
            this.index = index;
            this.item = item;
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            titleView = new TextView(context);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            titleView.setText(item.getName());
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setSelected(false);
        }

        public int getIndex() {
            return index;
        }

        public CategoryTag getItem() {
            return item;
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            if (titleView == null) return;
            titleView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            titleView.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }
}
