/*
 * Shows each string as a centred row with 14 dp padding on every side, in the item_process_text
 * layout.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;

import java.util.List;

/**
 * 导航方式选择: one centred row per map app name.
 */
public class NaviAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NaviAdapter(@Nullable List<String> data) {
        super(R.layout.item_process_text, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView text = helper.getView(R.id.itemText);
        text.setGravity(Gravity.CENTER);
        // 14 dp in pixels, for example density 2 gives 28. It replaces the layout's own padding on
        // every bind, so recycled rows stay the same.
        int pad = (int) (14 * text.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setText(item);
    }
}
