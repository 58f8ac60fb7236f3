package com.cyvitec.online_store.mvp.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.QmCardBean;

import java.util.List;

/**
 * 礼品卡列表 (one page of the card pager): card number, balance, face value and expiry. flag 0 is
 * the usable-cards page, 1 the used-up / expired page, whose rows show their status instead of the
 * expiry.
 */
public class CardListFragmentAdapter extends BaseQuickAdapter<QmCardBean, BaseViewHolder> {

    public int flag;

    public CardListFragmentAdapter(int flag, @Nullable List<QmCardBean> data) {
        super(R.layout.item_pay_bills, data);
        this.flag = flag;
    }

    @Override
    protected void convert(BaseViewHolder helper, QmCardBean item) {
        helper.setText(R.id.tv_card, "卡号：" + nz(item.getCardNo()));
        helper.setText(R.id.tv_shop, "面值：¥" + nz(item.getParValue()));
        helper.setText(R.id.tv_money, "余额：¥" + nz(item.getAvailableAmount()));
        helper.setText(R.id.tv_order, "序列号：" + nz(item.getCardSn()));
        // Any flag other than 0 shows the status instead of the expiry.
        helper.setText(R.id.tv_time, flag == 0 ? "有效期至：" + nz(item.getExpirationDate()) : nz(item.getStatus()));
        // The tv_from line is always hidden in this list.
        helper.setGone(R.id.tv_from, false);
    }

    /**
     * Without this, a null field would print as "null" in the concatenations above.
     */
    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
