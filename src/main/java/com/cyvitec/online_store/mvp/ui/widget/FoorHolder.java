/*
 * Looks up the row's title, subtitle, price and 'more' text views, a linear container and a
 * CountdownView once, so an adapter can bind them directly.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class FoorHolder extends RecyclerView.ViewHolder{
    public LinearLayout container;

    public CountdownView countdownView;

    public TextView moreView;
    public TextView priceView;
    public TextView subtitleView;
    public TextView titleView;
    public FoorHolder(View view)
    {
        super(view);
        initViews();
    }

    /**
     * Runs from the constructor and casts each view it finds, so the row layout must hold these
     * IDs with these types or the cast fails.
     */
    public final void initViews()
    {
        this.moreView = ((TextView)this.itemView.findViewById(R.id.tv_floor_more));
        this.titleView = ((TextView)this.itemView.findViewById(R.id.tv_floor_title));
        this.subtitleView = ((TextView)this.itemView.findViewById(R.id.tv_subTitle));
        this.container = ((LinearLayout)this.itemView.findViewById(R.id.container));
        this.priceView = ((TextView)this.itemView.findViewById(R.id.tv_price));
        this.countdownView = ((CountdownView)this.itemView.findViewById(R.id.timeCountdown));
    }
}
