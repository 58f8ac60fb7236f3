/*
 * ButterKnife binding that fills the four view fields of a CategoryTextAdapter.ViewHolder from an
 * inflated row and clears them on unbind. The constructor must run on the UI thread. A missing id
 * or a view of the wrong type makes the required-view lookup fail at bind time rather than later,
 * when the field is used.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvitec.online_store.R;

public class CategoryTextAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CategoryTextAdapter.ViewHolder holder;

    @UiThread
    public CategoryTextAdapter$ViewHolder_ViewBinding(CategoryTextAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        holder.rl_root = Utils.findRequiredViewAsType(view, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        holder.tv_name = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tv_name'", TextView.class);
        holder.iv_icon = Utils.findRequiredViewAsType(view, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
        holder.v_line = Utils.findRequiredView(view, R.id.v_line, "field 'v_line'");
    }

    /**
     * The holder reference is nulled before the fields, so a second call throws. Subclasses that
     * override this must call through.
     */
    @CallSuper
    @Override
    public void unbind() {
        CategoryTextAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.rl_root = null;
        holder.tv_name = null;
        holder.iv_icon = null;
        holder.v_line = null;
    }
}
