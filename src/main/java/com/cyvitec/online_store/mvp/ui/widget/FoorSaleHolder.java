/*
 * Holds one text view, found once at construction under the R.id.textView ID of the row, for an
 * adapter to set the row's title.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;

public class FoorSaleHolder extends RecyclerView.ViewHolder {
    public TextView titleView;

    public FoorSaleHolder(View view) {
        super(view);
        initViews();
    }

    public final void initViews() {
        this.titleView = ((TextView) this.itemView.findViewById(R.id.textView));
    }
}
