/*
 * Builds a row of tabs, one TabView per CategoryTag, inside a horizontally scrolling container.
 * Selecting a tab, whether by a tap, setCurrentItem or setCurrentItemById, restyles every tab and
 * smoothly scrolls the chosen one to the middle. Only taps reach the OnTabSelectListener.
 * displayMode (1 by default) decides whether a tab shows its subtitle or its tag view. setTab must
 * run before any selection call, because selection reads tabItems.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.kit.common.bean.CategoryTag;
import app.util.DensityUtils;
import app.util.SystemUtils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.HomeTab;

import java.util.ArrayList;
import java.util.List;

public class CategoryTabView extends HorizontalScrollView {
    public LinearLayout tabContainer;
    /**
     * 1 shows the subtitle and hides the tag view; 2 shows the tag view on the selected tab.
     */
    public int displayMode = 1;
    /**
     * Index of the highlighted tab, or -1 after clearSelection; it starts at 0 before any tab
     * exists.
     */
    public int selectedIndex;
    public OnTabSelectListener tabSelectListener;
    public List<CategoryTag> tabItems;
    /**
     * A tap first selects and centers the tab, then tells the listener, so the listener sees the
     * new selectedIndex.
     */
    public final View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TabView tabView = (TabView) view;
            CategoryTabView.this.setCurrentItem(tabView.getIndex());
            if (CategoryTabView.this.tabSelectListener != null) {
                CategoryTabView.this.tabSelectListener.onTabSelect(tabView, tabView.getIndex());
            }
        }
    };
    /**
     * The one pending centering scroll; a newer request cancels it.
     */
    public Runnable scrollRunnable;
    public List<TabView> tabViews = new ArrayList<>();

    public CategoryTabView(Context context) {
        this(context, null);
    }

    public CategoryTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        this.tabContainer = new LinearLayout(context);
        // The container is as wide as its tabs (-2, WRAP_CONTENT) and as tall as this view (-1,
        // MATCH_PARENT).
        addView(this.tabContainer, new ViewGroup.LayoutParams(-2, -1));
    }

    // 将选中的标签滚动到居中位置
    public final void scrollToTab(int position) {
        final View child = this.tabContainer.getChildAt(position);
        // Cancels a centering that has not run yet, so quick selections end on the last tab only.
        if (this.scrollRunnable != null) {
            removeCallbacks(this.scrollRunnable);
        }
        // Posted so it runs after layout, when the child's left and width are known.
        post(this.scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Puts the child's center in the view's center, e.g. left 300, width 100 and view
                // width 400 give 300 - 150 = 150; HorizontalScrollView clamps the result to the
                // scroll range.
                int targetX = child.getLeft() - (CategoryTabView.this.getWidth() - child.getWidth()) / 2;
                CategoryTabView.this.smoothScrollTo(targetX, 0);
                CategoryTabView.this.scrollRunnable = null;
            }
        });
    }

    /**
     * One TabView per tag; the tag marked selected becomes the current tab.
     */
    public void setTab(List<CategoryTag> items) {
        this.tabItems = items;
        // Old tabs are removed; each new TabView starts unselected because its constructor calls
        // setSelected(false).
        this.tabContainer.removeAllViews();
        int selected = -1;
        for (int i = 0; i < items.size(); i++) {
            TabView tabView = new TabView(i, items.get(i));
            tabView.setOnClickListener(this.tabClickListener);
            this.tabContainer.addView(tabView, new LinearLayout.LayoutParams(-2, -1));
            if (items.get(i).isSelected()) {
                selected = i;
            }
        }
        // When no tag is marked selected, -1 is passed and ignored, so every new tab stays
        // unselected while selectedIndex keeps its old value.
        setCurrentItem(selected);
    }

    public void clearSelection() {
        // The tabs are only restyled; no scroll happens and the listener is not called.
        this.selectedIndex = -1;
        for (int i = 0; i < this.tabContainer.getChildCount(); i++) {
            this.tabContainer.getChildAt(i).setSelected(false);
        }
    }

    public int getSelectedTabIndex() {
        return this.selectedIndex;
    }

    public void setCurrentItem(int position) {
        // Negative positions, such as the -1 from setTab or setCurrentItemById, leave everything
        // as it is.
        if ((position < 0) || (position > this.tabItems.size())) {
            return;
        }
        this.selectedIndex = position;
        int childCount = this.tabContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child is restyled, so the previous selection loses its highlight; only the
            // chosen one is selected and scrolled to.
            TabView child = (TabView) this.tabContainer.getChildAt(i);
            child.setSelected(false);
            child.setSelected(i == position);
            if (i == position) {
                scrollToTab(position);
                child.setSelected(true);
            }
        }
    }

    public void setCurrentItemById(String id) {
        int index = -1;
        for (int i = 0; i < this.tabItems.size(); i++) {
            // The id is compared against each tag's id and must not be null; the first match wins
            // and no match gives -1, which is ignored.
            if (id.equals(this.tabItems.get(i).getId())) {
                index = i;
                break;
            }
        }
        setCurrentItem(index);
    }


    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.tabSelectListener = listener;
    }

    public interface OnTabSelectListener {
        void onTabSelect(CategoryTabView.TabView tabView, int index);
    }

    public class TabView extends LinearLayout {
        public int index;
        public CategoryTag item;
        public TextView titleView;
        public TextView subtitleView;
        public View tagView;
        public CategoryTabView hostView;


        public int getIndex() {
            return this.index;
        }

        public CategoryTag getItem() {
            return this.item;
        }

        public void setData(CategoryTag categoryTag) {
            if (categoryTag == null || categoryTag.getData() == null) {
                return;
            }
            HomeTab tab = (HomeTab) categoryTag.getData();
            this.titleView.setText(tab.getTitle());
            // Either of these two server subtitles is shown as "精选商品"; any other subtitle is shown
            // as it is.
            if (("猜你喜欢".equals(tab.getSubTitle())) || ("热门推荐".equals(tab.getSubTitle()))) {
                this.subtitleView.setText("精选商品");
            } else {
                this.subtitleView.setText(tab.getSubTitle());
            }
            // With displayMode 1 the subtitle shows and the tag view hides; any other mode does
            // the reverse.
            this.subtitleView.setVisibility(this.hostView.displayMode == 1 ? View.VISIBLE : View.GONE);
            this.tagView.setVisibility(this.hostView.displayMode == 1 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void setSelected(boolean selected) {

            // Selected: accent title, white subtitle on the accent label, and the tag view visible
            // only in mode 2; unselected: grey texts on the input background, tag view hidden.
            if (selected) {
                this.titleView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.colorAccent));
                this.subtitleView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.white));
                this.subtitleView.setBackgroundResource(R.drawable.label_accent_bg);
                this.tagView.setVisibility(this.hostView.displayMode == 2 ? View.VISIBLE : View.GONE);
            } else {
                this.titleView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.text_color_666666));
                this.subtitleView.setTextColor(SystemUtils.getColorCompat(getContext(), R.color.text_color_999999));
                this.subtitleView.setBackgroundColor(SystemUtils.getColorCompat(getContext(), R.color.inputViewBg));
                this.tagView.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the tag's name; the subtitle and tag view are not added to it.
         */
        public TabView(int index, CategoryTag item) {
            super(CategoryTabView.this.getContext());
            this.index = index;
            this.item = item;
            // Kept so setData and setSelected can read the host's displayMode.
            this.hostView = CategoryTabView.this;
            setGravity(Gravity.CENTER);
            setPadding(DensityUtils.dp2px(12), 0, DensityUtils.dp2px(12), 0);
            this.titleView = new TextView(getContext());
            this.titleView.setText(item.getName());
            addView(this.titleView);
            this.subtitleView = new TextView(getContext());
            this.tagView = new View(getContext());
            // Applies the unselected colours at once, so a new tab is styled before any selection.
            setSelected(false);
        }
    }
}
