/*
 * Shows DiscoveryCategory entries as category tabs in a BaseQuickAdapter and marks the selected
 * one. The fullWidth flag, fixed at construction, picks between two styles. Full-width tabs
 * stretch and have separate selected and unselected backgrounds and colors, while compact tabs
 * share a divider background and differ only in text weight.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.SystemUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.DiscoveryCategory;

import java.util.List;

public class MenuClassAdapter extends BaseQuickAdapter<DiscoveryCategory, BaseViewHolder> {

    public boolean fullWidth;
    public Context context;

    public MenuClassAdapter(List<DiscoveryCategory> data, boolean fullWidth, Context context) {
        super(R.layout.activity_menu_class_item, data);
        this.fullWidth = fullWidth;
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, DiscoveryCategory item) {
        TextView tvName = helper.getView(R.id.tv_class_name);
        tvName.setText(item.getCategoryName());
        // setSelected lets any state-based drawable or color on the view follow the item's
        // selection.
        tvName.setSelected(item.isSelected());

        if (fullWidth) {
            // The width is changed on the existing layout params at every bind, so it takes effect
            // when the row is next laid out.
            tvName.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Selected full-width tabs get white bold text on the selected background, and
            // unselected ones get grey normal text on the other background, so a recycled tab is
            // fully reset.
            if (item.isSelected()) {
                tvName.setTextColor(SystemUtils.getColorCompat(context, R.color.white));
                tvName.setBackgroundResource(R.drawable.class_app_selected);
                tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                helper.setTypeface(R.id.tv_class_name, Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setTextColor(R.id.tv_class_name, SystemUtils.getColorCompat(context, R.color.text_grey));
                helper.setBackgroundRes(R.id.tv_class_name, R.drawable.class_app_not_select);
                helper.setTypeface(R.id.tv_class_name, Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            // In compact mode only the text weight changes with selection; the text color is not
            // set here.
            helper.setBackgroundRes(R.id.tv_class_name, R.drawable.div_menu_class);
            if (item.isSelected()) {
                helper.setTypeface(R.id.tv_class_name, Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                helper.setTypeface(R.id.tv_class_name, Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
