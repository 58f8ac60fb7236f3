package com.cyvitec.online_store.mvp.ui.adapter;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;

import java.util.List;

/**
 * 我的优惠券列表: one coupon per row. The coupon body (thisCoupon) and the arrow (iv_right) are
 * child clicks; the arrow toggles the row's description (MyCouponEntity.isShow). Coupons of the
 * used / expired tabs (couponType other than 0) are drawn greyed by the mask.
 */
public class MyCouponFragmentAdapter extends BaseQuickAdapter<MyCouponEntity, BaseViewHolder> {

    public Activity activity;
    public int couponType;

    public MyCouponFragmentAdapter(Activity activity, @Nullable List<MyCouponEntity> data, int couponType) {
        super(R.layout.activity_juan_item, data);
        this.activity = activity;
        this.couponType = couponType;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponEntity item) {
        // A null value becomes empty text, like the other fields below.
        String amount = item.getReduceAmount() == null ? "" : item.getReduceAmount();
        helper.setText(R.id.tv_coupon_amount, amount);
        helper.setText(R.id.tv_amount_tips, item.getCouponAmountTips() == null ? "" : item.getCouponAmountTips());
        helper.setText(R.id.tv_coupon_name, item.getCouponName() == null ? "" : item.getCouponName());
        helper.setText(R.id.tv_coupon_date, item.getAvailableTime() == null ? "" : item.getAvailableTime());
        helper.setText(R.id.tv_coupon_desc, item.getCouponDesc() == null ? "" : item.getCouponDesc());
        // The description shows only while isShow is true. The arrow is then turned 180°, and it
        // is back at 0° when closed.
        helper.setGone(R.id.tv_coupon_desc, item.isShow());
        helper.getView(R.id.iv_arrow).setRotation(item.isShow() ? 180f : 0f);
        // The grey mask shows for every couponType except 0.
        helper.setGone(R.id.iv_background_mask, couponType != 0);
        View check = helper.getView(R.id.iv_check_ok);
        // The check mark is always hidden in this list; the null check allows the layout to lack
        // that view.
        if (check != null) check.setVisibility(View.GONE);
        // Both the body and the arrow report child clicks; the screen tells them apart by view id.
        helper.addOnClickListener(R.id.thisCoupon, R.id.iv_right);
    }
}
