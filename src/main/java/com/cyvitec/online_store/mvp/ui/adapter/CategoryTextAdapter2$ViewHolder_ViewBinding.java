/*
 * Binding for CategoryTextAdapter2.ViewHolder. On the UI thread, the constructor looks up the name
 * text, the root layout and the line view in the row and assigns them, failing at once if an id is
 * absent or of the wrong type. unbind nulls its holder reference first, so a second call throws,
 * then clears the three fields.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class CategoryTextAdapter2$ViewHolder_ViewBinding implements Unbinder {

    public CategoryTextAdapter2.ViewHolder holder;

    @UiThread
    public CategoryTextAdapter2$ViewHolder_ViewBinding(CategoryTextAdapter2.ViewHolder holder, View view) {
        this.holder = holder;
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.rl_root = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        holder.v_line = Utils.findRequiredView(view, R.id.v_line, "field 'v_line'");
    }

    @CallSuper
    @Override
    public void unbind() {
        CategoryTextAdapter2.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.tv_name = null;
        holder.rl_root = null;
        holder.v_line = null;
    }
}
