/*
 * Renders each CategoryTag as a chip: selected tags get white text on a filled primary shape, and
 * the others get primary text on an outlined primary shape, with the tag's name written last. The
 * public context resolves the colors, so the caller must assign it before any row binds.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import core.kit.common.bean.CategoryTag;
import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;

public class CategoryTabAdapter extends BaseQuickAdapter<CategoryTag, BaseViewHolder> {

    public Context context;

    @Override
    public void convert(BaseViewHolder helper, CategoryTag item) {
        TextView tv_tag = helper.getView(R.id.tv_tag);
        if (item.isSelected()) {
            tv_tag.setTextColor(SystemUtils.getColorCompat(context, R.color.text_white));
            tv_tag.setBackgroundResource(R.drawable.shape_rect_primary);
        } else {
            tv_tag.setTextColor(SystemUtils.getColorCompat(context, R.color.text_primary));
            tv_tag.setBackgroundResource(R.drawable.shape_rect_stroke_primary);
        }
        helper.setText(R.id.tv_tag, item.getName());
    }

    /**
     * Passes 0 to the base adapter as the layout resource id. The constructor is protected, so
     * instances come from subclasses or this package.
     */
    protected CategoryTabAdapter() {
        super(0);
    }
}
