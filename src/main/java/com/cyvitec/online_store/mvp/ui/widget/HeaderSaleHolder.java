/*
 * Finds a title text view under R.id.tv_title and a 'more' text view under R.id.tv_more once at
 * construction, so an adapter can set both without further lookups.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class HeaderSaleHolder extends RecyclerView.ViewHolder
{
    public TextView moreView;
    public TextView titleView;
    public HeaderSaleHolder(View view)
    {
        super(view);
        initViews();
    }

    public final void initViews()
    {
        this.titleView = ((TextView)this.itemView.findViewById(R.id.tv_title));
        this.moreView = ((TextView)this.itemView.findViewById(R.id.tv_more));
    }
}
