/*
 * Binds each Menu to an icon, a badge count and a title in a BaseQuickAdapter row. Formatting of
 * the badge is left to TextViewUtils.setBadgeCount.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.TextViewUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.Menu;

public class MenuAdapter extends BaseQuickAdapter<Menu, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, Menu item) {
        ImageView ivIcon = helper.getView(R.id.iv_menu_icon);
        ivIcon.setImageResource(item.getImgRes());

        TextView tvCount = helper.getView(R.id.tv_count);
        TextViewUtils.setBadgeCount(tvCount, item.getCount());

        helper.setText(R.id.tv_menu_name, item.getTitle());
    }

    /**
     * Protected, so only subclasses or classes in this package can create it.
     */
    protected MenuAdapter() {
        super(0);
    }
}
