package com.cyvitec.online_store.mvp.ui.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Passes null to the superclass, which RecyclerView.ViewHolder rejects, so this cannot be built as
 * it stands.
 */
public class FoorCartHolder extends RecyclerView.ViewHolder {
    protected FoorCartHolder() {
        super(null);
    }
}
