/*
 * Looks up a title text view under R.id.textView_title and a 'more' text view under R.id.tv_more
 * once at construction, for an adapter to bind.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class HeaderHolder extends RecyclerView.ViewHolder
{
    public TextView moreView;
    public TextView titleView;
    public HeaderHolder(View view)
    {
        super(view);
        initViews();
    }

    public final void initViews()
    {
        this.titleView = ((TextView)this.itemView.findViewById(R.id.textView_title));
        this.moreView = ((TextView)this.itemView.findViewById(R.id.tv_more));
    }
}
