/*
 * Binds card bill records to item_pay_bills rows showing shop, bill code, signed amount, card
 * number, trade time and a badge for where the money was spent.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.QmCardBillsBean;

import java.util.List;

public class PayBillsAdapter extends BaseQuickAdapter<QmCardBillsBean, BaseViewHolder> {
    public PayBillsAdapter(@Nullable List<QmCardBillsBean> data) {
        super(R.layout.item_pay_bills, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, QmCardBillsBean item) {
        TextView tvShop = (TextView) holder.getView(R.id.tv_shop);
        tvShop.setText(item.getShopName());
        TextView tvOrder = (TextView) holder.getView(R.id.tv_order);
        // Bill type "1" is an order, shown with an order-number label and a minus sign. Any other
        // type, null included, is shown as a return with a plus sign. Example: type "1" with
        // amount 25 shows -¥25.
        tvOrder.setText(("1".equals(item.getBillType()) ? "订单编号:" : "退货单号:") + item.getBillCode());
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
        tvMoney.setText(("1".equals(item.getBillType()) ? "-¥" : "+¥") + item.getAmount());
        TextView tvCard = (TextView) holder.getView(R.id.tv_card);
        tvCard.setText("卡号:" + item.getCardNo());
        TextView tvTime = (TextView) holder.getView(R.id.tv_time);
        tvTime.setText(item.getTradeTime());
        TextView tvFrom = (TextView) holder.getView(R.id.tv_from);
        // Source types 1, 3 and 9 count as online spending with a yellow badge; any other value,
        // null included, counts as offline with a blue badge.
        if ("1".equals(item.getSourceType()) || "3".equals(item.getSourceType()) || "9".equals(item.getSourceType())) {
            tvFrom.setText("线上消费");
            tvFrom.setTextColor(holder.itemView.getResources().getColor(R.color.theme_color_yellow_100));
            tvFrom.setBackgroundResource(R.drawable.shape_report_present);
        } else {
            tvFrom.setText("线下消费");
            tvFrom.setTextColor(holder.itemView.getResources().getColor(R.color.theme_color_blue_100));
            tvFrom.setBackgroundResource(R.drawable.shape_purchase_amount);
        }
    }
}
