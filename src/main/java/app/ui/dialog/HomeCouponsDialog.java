/*
 * Shows a coupon dialog built from a HomeCoupons object: a header image, a list of coupon items,
 * an optional action button and a close button, on a background tinted with the object's color.
 * bindViews must run first in onCreate, because it creates the adapter that bindClicks wires and
 * finds the image that initWindow sizes. Tapping a child view in a coupon row opens
 * CouponUseActivity for that coupon's id and closes the dialog. The action button reports to the
 * optional listener before closing.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.image.ImageLoader2;
import app.util.DensityUtils;
import app.util.ShapeUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.model.entity.HomeCoupons;
import com.cyvitec.online_store.mvp.model.entity.HomeCouponsItem;
import com.cyvitec.online_store.mvp.ui.activity.CouponUseActivity;
import com.cyvitec.online_store.mvp.ui.adapter.HomeCouponsAdapter;
import com.cyvitec.online_store.mvp.ui.widget.SpacesItemDecoration;

public class HomeCouponsDialog extends Dialog implements View.OnClickListener {
    public ConstraintLayout root;
    public ImageView image;
    public RecyclerView recyclerView;
    public TextView actionText;
    public ImageButton closeButton;
    public CouponClickListener listener;
    public HomeCoupons coupons;

    public HomeCouponsAdapter couponAdapter;

    /**
     * coupons must be non-null before onCreate, since bindViews, bindData and initWindow all read
     * it.
     */
    public HomeCouponsDialog(Context context, CouponClickListener listener, HomeCoupons coupons) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.coupons = coupons;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_coupons);
        bindViews();
        initWindow();
        bindClicks();
        bindData();
    }

    public final void bindClicks() {
        closeButton.setOnClickListener(this);
        actionText.setOnClickListener(this);
        // Fires on child-view clicks within coupon rows; the item at the position supplies the
        // coupon id, and a null item leaves the dialog open.
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HomeCouponsItem item = (HomeCouponsItem) adapter.getItem(position);
                if (item != null) {
                    CouponUseActivity.startCouponUseActivity(1, item.getCouponId(), false);
                    dismiss();
                }
            }
        });
    }

    public final void bindData() {
        // A publish type of 1 hides the action button, leaving the close button and coupon taps as
        // the ways out.
        if (coupons.getPublishType() == 1) {
            actionText.setVisibility(View.GONE);
        } else {
            actionText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(coupons.getImgUrl()))
            ImageLoader2.loadImage(getContext(), image, coupons.getImgUrl());
        ShapeUtils.setRoundedBackground(root, coupons.getColor(), new float[]{0, 0, 0, 0, 50, 50, 50, 50});
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Landscape takes 35% of the screen width and portrait 80%, e.g. 1080px portrait gives
        // 864px; any other orientation keeps the window's existing width.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            params.width = (int) (width * 0.35);
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            params.width = (int) (width * 0.8);
        }
        window.setAttributes(params);

        // Skipped unless both stored dimensions are positive, which also rules out dividing by
        // zero; the image height becomes the new dialog width times realHeight / realWidth, so the
        // image keeps the stored proportions.
        if (coupons.getRealHeight() > 0 && coupons.getRealWidth() > 0) {
            image.getLayoutParams().height = (int) (params.width * (coupons.getRealHeight() / coupons.getRealWidth()));
        }
    }

    public final void bindViews() {
        root = findViewById(R.id.ad_root);
        image = findViewById(R.id.coupons_image);
        recyclerView = findViewById(R.id.recycler_view);
        actionText = findViewById(R.id.action_button);
        closeButton = findViewById(R.id.coupons_close_button);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // 8dp converted to pixels, used for both spacing arguments of the decoration.
        int h = DensityUtils.dp2px(8);
        recyclerView.addItemDecoration(new SpacesItemDecoration(h, h));
        couponAdapter = new HomeCouponsAdapter(getContext(), coupons.getItemList());
        recyclerView.setAdapter(couponAdapter);
    }

    @Override
    public void onClick(View view) {
        // Ids other than these two are ignored; the action button reaches the listener before the
        // dialog is dismissed.
        switch (view.getId()) {
            case R.id.action_button:
                if (listener != null) {
                    listener.onClick(view);
                }
                dismiss();
                break;
            case R.id.coupons_close_button:
                dismiss();
                break;
        }
    }

    public static class HomeCouponsBuilder {
        public Context context;
        public HomeCoupons coupons;
        public CouponClickListener listener;

        public HomeCouponsBuilder(Context context) {
            this.context = context;
        }

        public HomeCouponsBuilder setCoupons(HomeCoupons coupons) {
            this.coupons = coupons;
            return this;
        }

        public HomeCouponsBuilder setListener(CouponClickListener listener) {
            this.listener = listener;
            return this;
        }

        public HomeCouponsDialog build() {
            return new HomeCouponsDialog(this.context, this.listener, this.coupons);
        }
    }

    public interface CouponClickListener {
        void onClick(View view);
    }
}
