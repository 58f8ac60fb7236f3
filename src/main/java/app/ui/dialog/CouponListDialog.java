/*
 * Shows the cart's coupon list in a bottom sheet, with a summary line giving the coupon count and
 * the cart's coupon amount. Tapping a row sets the show flag on the coupon entities held by
 * cartInfo and redraws the adapter. Because these flags live on the cart object shared with
 * CartSummaryDialog, they persist when the summary is reopened. Closing or confirming dismisses
 * this sheet and opens a new summary for the same activity and cart.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.CouponListEntity;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;
import com.cyvitec.online_store.mvp.ui.adapter.JuanAdapter;

public class CouponListDialog extends Dialog implements View.OnClickListener {
    public Activity ownerActivity;
    public ShopCartInfoEntry cartInfo;

    public ImageView closeIcon;
    public TextView couponSummary, confirmButton;
    public RecyclerView couponList;

    public JuanAdapter couponAdapter;

    public CouponListDialog(Activity context, ShopCartInfoEntry cartInfo) {
        super(context, R.style.dialog_style);
        this.ownerActivity = context;
        this.cartInfo = cartInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon_list);
        bindViews();
        initWindow();
        bindClicks();
        loadCoupons();
    }

    public final void bindClicks() {
        closeIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Height is 60% of the display, e.g. a 2000px screen gives a 1200px sheet, at full width
        // and anchored to the bottom.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int) (dm.heightPixels * 0.6));
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindViews() {
        closeIcon = findViewById(R.id.close_icon);
        couponSummary = findViewById(R.id.coupon_summary);
        couponList = findViewById(R.id.recycler_view);
        confirmButton = findViewById(R.id.confirm_button);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        couponList.setLayoutManager(manager);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.close_icon || view.getId() == R.id.confirm_button) {
            dismiss();

            // Without a cart there is nothing to summarise, so the sheet just closes.
            if (cartInfo == null) return;
            CartSummaryDialog dialog = new CartSummaryDialog(ownerActivity, cartInfo);
            dialog.show();
        }
    }

    public final void loadCoupons() {
        // The adapter is created and attached only for a non-empty list; otherwise the summary
        // text is cleared.
        if (cartInfo.getPreOrderCouponODTOList() != null && cartInfo.getPreOrderCouponODTOList().size() > 0) {
            couponSummary.setText(String.format("已为您自动选择最佳优惠券%s张，共可抵用¥%s", cartInfo.getPreOrderCouponODTOList().size(), cartInfo.getCouponAmount()));
            couponAdapter = new JuanAdapter(getContext(), cartInfo.getPreOrderCouponODTOList());
            couponList.setAdapter(couponAdapter);
        } else {
            couponSummary.setText("");
        }
        couponAdapter.setListener(new JuanAdapter.JuanItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Toggle the clicked coupon; at most one coupon is expanded at a time
                if (view.getId() == R.id.root) {
                    // Tapping an already expanded coupon only collapses it; otherwise every entity
                    // is collapsed first, so only the tapped one ends up expanded.
                    if (cartInfo.getPreOrderCouponODTOList().get(position).isShow()) {
                        cartInfo.getPreOrderCouponODTOList().get(position).setShow(false);
                        couponAdapter.notifyDataSetChanged();
                    } else {
                        for (CouponListEntity entity : cartInfo.getPreOrderCouponODTOList()) {
                            entity.setShow(false);
                        }
                        cartInfo.getPreOrderCouponODTOList().get(position).setShow(true);
                        couponAdapter.notifyDataSetChanged();
                    }
                    // When the tapped row is the last one, the list scrolls to the adapter's final
                    // item so that row stays in view.
                    if (position == (cartInfo.getPreOrderCouponODTOList().size() - 1)) {
                        couponList.smoothScrollToPosition(couponAdapter.getItemCount() - 1);
                    }
                }
            }
        });
    }
}
