package com.cyvitec.online_store.mvp.ui.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout manager of the menu, shop-search and discovery lists; it adds nothing to
 * LinearLayoutManager.
 */
public class OffsetLinearLayoutManager extends LinearLayoutManager {

    /**
     * Uses the default: vertical and not reversed.
     */
    public OffsetLinearLayoutManager(Context context) {
        super(context);
    }
}
