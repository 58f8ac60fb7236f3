/*
 * Binds home-page coupons into the shared coupon row layout. It shows four texts, with null turned
 * into an empty string, and a validity period built from the begin and end times. The coupon body
 * view is registered as a child click, so the adapter's child-click listener receives taps on it.
 */
package com.cyvitec.online_store.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.HomeCouponsItem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页领券弹窗里的优惠券: amount, its condition, name and validity; tapping the coupon body is a
 * child click so the dialog can open the coupon.
 */
public class HomeCouponsAdapter extends BaseQuickAdapter<HomeCouponsItem, BaseViewHolder> {

    public Context context;

    public HomeCouponsAdapter(Context context, @Nullable List<HomeCouponsItem> data) {
        super(R.layout.activity_juan_item, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCouponsItem item) {
        helper.setText(R.id.tv_coupon_amount, item.getReduceAmountTips() == null ? "" : item.getReduceAmountTips());
        helper.setText(R.id.tv_amount_tips, item.getCouponAmountTips() == null ? "" : item.getCouponAmountTips());
        helper.setText(R.id.tv_coupon_name, item.getCouponName() == null ? "" : item.getCouponName());
        helper.setText(R.id.tv_coupon_desc, item.getCouponTypeDesc() == null ? "" : item.getCouponTypeDesc());
        // Begin and end are read as epoch milliseconds, as Date(long) takes them, and formatted as
        // year.month.day with the China locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA);
        // A period appears only when the end time is above zero, written as begin-end; otherwise
        // the date line is empty, whatever the begin time is.
        String period = item.getEndTime() > 0
                ? format.format(new Date(item.getBeginTime())) + "-" + format.format(new Date(item.getEndTime()))
                : "";
        helper.setText(R.id.tv_coupon_date, period);
        helper.addOnClickListener(R.id.juan_item);
    }
}
