package com.cyvitec.online_store.mvp.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no bound views.
 */
public class HeaderCartHolder extends RecyclerView.ViewHolder
{
    protected HeaderCartHolder()
    {
        super(null);
    }
}
