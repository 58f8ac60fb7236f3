/* Stand-in for com.lonn.core (helper library): a small working replacement written from this app's calls, not the library's code. */
package com.lonn.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager with a "n/total" page label over its bottom right (the app's style 1).
 * OnPageSelectListener hears each page change.
 */
public class IndicatorViewPager extends FrameLayout {

    public interface OnPageSelectListener {
        void onPageSelect(int position);
    }

    private final ViewPager viewPager;
    private final TextView numberView;
    private OnPageSelectListener listener;

    public IndicatorViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        numberView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numberView.setBackgroundColor(0x66000000);
        int pad = dp(6);
        numberView.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, pad * 2, pad * 2);
        addView(numberView, lp);
        numberView.setVisibility(GONE);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator();
                if (listener != null) listener.onPageSelect(position);
            }
        });
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        updateIndicator();
    }

    /** The app sets 1, the page number label: the only style here. */
    public void setIndicatorStyle(int style) {
    }

    public void setOnPageSelectListener(OnPageSelectListener listener) {
        this.listener = listener;
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    private void updateIndicator() {
        int count = pageCount();
        if (count > 0) {
            numberView.setText((viewPager.getCurrentItem() + 1) + "/" + count);
            numberView.setVisibility(VISIBLE);
        } else {
            numberView.setVisibility(GONE);
        }
    }
}
