/*
 * Renders each payment option as a list row. The numeric pay type picks the logo and name, the
 * selection flag picks the check icon, and the option's tip strings fill a nested vertical list.
 * Each bind builds a new tips adapter and stores it as the tag on the nested list view.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.PayBean;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PayBean, BaseViewHolder> {
    public PayTypeAdapter(@Nullable List<PayBean> data) {
        super(R.layout.item_paytype_list, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PayBean item) {
        // Only types 1, 2 and 5 set a logo and name. With any other value, a recycled row keeps
        // the logo and name from its previous bind.
        switch (item.getPayType()) {
            case 1:
                helper.setImageResource(R.id.iv_paytype_logo, R.drawable.icon_alipay);
                helper.setText(R.id.tv_paytype_name, "支付宝支付");
                helper.setGone(R.id.ll_item, false);
                break;
            case 2:
                helper.setImageResource(R.id.iv_paytype_logo, R.drawable.icon_wxpay);
                helper.setText(R.id.tv_paytype_name, "微信支付");
                helper.setGone(R.id.ll_item, false);
                break;
            case 5:
                helper.setImageResource(R.id.iv_paytype_logo, R.drawable.icon_yunshanfu);
                helper.setText(R.id.tv_paytype_name, "云闪付");
                // For type 5, setGone(true) hides the ll_item block. Types 1 and 2 pass false and
                // show it.
                helper.setGone(R.id.ll_item, true);
                break;
        }

        // Only the value 1 counts as selected. Any other value shows the unchecked icon.
        if (item.getIsSelected() == 1) {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_checked);
        } else {
            helper.setImageResource(R.id.iv_check, R.drawable.icon_uncheck);
        }

        List<String> items = item.getTips();
        RecyclerView recyclerView = helper.getView(R.id.rv_data);
        // A null or empty tips list hides the nested list, but an adapter is still created for
        // that same list below.
        if (items != null && items.size() > 0)
        {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // mContext is the context held by BaseQuickAdapter. A new layout manager is attached on
        // every bind.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        NewPaySonAdapter paySonAdapter = new NewPaySonAdapter(items);
        recyclerView.setAdapter(paySonAdapter);
        // Tagging the view with its adapter lets other code fetch the tips adapter from the row's
        // holder.
        helper.setTag(R.id.rv_data, paySonAdapter);
    }
}
