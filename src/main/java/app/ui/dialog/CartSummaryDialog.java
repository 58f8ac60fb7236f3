/*
 * Shows a bottom sheet summarising a cart: total, discount, coupon deduction, combined deduction
 * and payable amount, each as a currency-prefixed string from the cart object. The discount and
 * coupon rows and the coupon arrow are shown or hidden from the parsed discount and coupon
 * strings. Tapping the coupon row closes this sheet and opens CouponListDialog on the same
 * activity and cart. That dialog opens a fresh summary when it is closed or confirmed, so the two
 * dialogs take turns rather than stack.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.TextViewUtils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.ShopCartInfoEntry;

public class CartSummaryDialog extends Dialog implements View.OnClickListener {
    public Activity activity;
    public ShopCartInfoEntry cartInfo;

    public ImageView closeIcon, couponArrow;
    public TextView totalText, discountText, discountAndCouponText, couponAmountText, summationWithCouponText, confirmText;
    public TextView selectedCouponText;
    public RelativeLayout discountRow, couponRow;

    public CartSummaryDialog(Activity context, ShopCartInfoEntry cartInfo) {
        super(context, R.style.dialog_style);
        this.activity = context;
        this.cartInfo = cartInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart_summary);
        bindViews();
        initWindow();
        bindClicks();
        bindData();
    }

    public final void bindClicks() {
        closeIcon.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        couponRow.setOnClickListener(this);
    }

    public final void initWindow() {
        Window window = getWindow();
        // Spans the full width at content height and sits at the bottom of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    public final void bindViews() {
        closeIcon = findViewById(R.id.summary_close_icon);
        totalText = findViewById(R.id.total_text);
        discountText = findViewById(R.id.discount_text);
        discountAndCouponText = findViewById(R.id.discount_and_coupon_text);
        couponAmountText = findViewById(R.id.coupon_amount_text);
        summationWithCouponText = findViewById(R.id.summation_with_coupon_text);
        confirmText = findViewById(R.id.confirm_button);
        discountRow = findViewById(R.id.discount_row);
        couponRow = findViewById(R.id.coupon_row);
        couponArrow = findViewById(R.id.coupon_arrow);
        selectedCouponText = findViewById(R.id.selected_coupon_text);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.summary_close_icon || view.getId() == R.id.confirm_button) {
            dismiss();
        } else if (view.getId() == R.id.coupon_row) {
            // Dismissing before showing means the summary is gone while the coupon list is up; the
            // coupon list builds a new summary when it closes.
            dismiss();
            showCouponDialog();
        }
    }

    public final void showCouponDialog() {
        // With no coupon list or an empty one, tapping the coupon row only closes this dialog.
        if (cartInfo.getPreOrderCouponODTOList() != null && cartInfo.getPreOrderCouponODTOList().size() > 0) {
            CouponListDialog dialog = new CouponListDialog(activity, cartInfo);
            dialog.show();
        }
    }

    public final void bindData() {
        TextViewUtils.setTextConcat(totalText, "¥", cartInfo.getSummationAndGift());
        TextViewUtils.setTextConcat(discountText, "-¥", cartInfo.getDiscountTotal());
        TextViewUtils.setTextConcat(couponAmountText, "-¥", cartInfo.getCouponAmount());
        TextViewUtils.setTextConcat(discountAndCouponText, "-¥", cartInfo.getDiscountTotalAndCoupon());
        TextViewUtils.setTextConcat(summationWithCouponText, "¥", cartInfo.getSummationWithCoupon());

        // Stays 0 when the coupon amount string fails isValid, so a missing amount behaves like no
        // coupon.
        double couponAmount = 0;
        if (TextViewUtils.isValid(cartInfo.getCouponAmount())) {
            couponAmount = Double.parseDouble(cartInfo.getCouponAmount());
        }
        if (couponAmount <= 0) {
            couponArrow.setVisibility(View.GONE);
        } else {
            couponArrow.setVisibility(View.VISIBLE);
        }

        // A missing or invalid value hides the row, as with the isValid check above.
        if (!TextViewUtils.isValid(cartInfo.getDiscountTotal()) || Double.parseDouble(cartInfo.getDiscountTotal()) == 0) {
            discountRow.setVisibility(View.GONE);
        } else {
            discountRow.setVisibility(View.VISIBLE);
        }

        // Tested for exactly 0 while the arrow uses <= 0, so a negative amount such as -5 shows
        // the row without its arrow; 0 or a missing value hides both.
        if (couponAmount == 0) {
            couponRow.setVisibility(View.GONE);
        } else {
            couponRow.setVisibility(View.VISIBLE);
        }

        // Shows the count of coupons in the list, e.g. a list of 2 fills in 2; with no list the
        // text is cleared and hidden.
        if (cartInfo.getPreOrderCouponODTOList() != null && cartInfo.getPreOrderCouponODTOList().size() > 0) {
            selectedCouponText.setVisibility(View.VISIBLE);
            selectedCouponText.setText(String.format("已选%s张", cartInfo.getPreOrderCouponODTOList().size()));
        } else {
            selectedCouponText.setVisibility(View.GONE);
            selectedCouponText.setText("");
        }
    }
}
