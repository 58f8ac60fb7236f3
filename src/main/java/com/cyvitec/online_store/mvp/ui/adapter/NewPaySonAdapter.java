/*
 * Shows a list of payment-method tips, one string per row, each row inflated from item_pay_son.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;

import java.util.List;

/**
 * 支付方式下的提示语: one text tip per row.
 */
public class NewPaySonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NewPaySonAdapter(@Nullable List<String> data) {
        super(R.layout.item_pay_son, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The row's whole string goes into tv_tips unchanged; a null entry is handed to setText as
        // is.
        helper.setText(R.id.tv_tips, item);
    }
}
