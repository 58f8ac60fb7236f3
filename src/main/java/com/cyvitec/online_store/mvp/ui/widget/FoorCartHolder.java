package com.cyvitec.online_store.mvp.ui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a cart section footer; it binds no views (spacing only).
 */
public class FoorCartHolder extends RecyclerView.ViewHolder {
    public FoorCartHolder(View itemView) {
        super(itemView);
    }
}
