package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView that loads row images only when the list is not flinging: image requests pause
 * while it settles after a fling and resume once it is idle or dragged. It sits inside a scroll
 * view, so it hands nested scrolling to its parent.
 */
public class AutoLoadRecyclerView extends RecyclerView {

    public AutoLoadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLoadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(false);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                Context ctx = getContext();
                try {
                    if (newState == SCROLL_STATE_SETTLING) {
                        Glide.with(ctx).pauseRequests();
                    } else {
                        Glide.with(ctx).resumeRequests();
                    }
                } catch (IllegalArgumentException destroyed) {
                    // the host activity is gone: nothing left to load
                }
            }
        });
    }
}
