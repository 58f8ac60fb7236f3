/*
 * Shows a full-screen bottom sheet for sharing either a mini-program card or a generated product
 * poster through WeChatShare. Both show methods store title, desc, imgUrl and path in shared
 * fields, then call showDialog, which re-inflates the layout and wires each button to one
 * debounced click listener. The friends-circle button is only visible after show(Commodity).
 * Tapping it hides the share bar, fills the poster with the product image, name, prices and a QR
 * code, and waits for the image load. It then screenshots the poster, plays a short shrink
 * animation, shares the bitmap and dismisses.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lonn.core.utils.DoubleUtil;
import com.cyvitec.online_store.R;
import app.util.DensityUtils;
import app.util.StatusBarUtils;
import app.util.QrCodeUtils;
import app.util.TextViewUtils;
import app.util.SystemUtils;
import app.util.WeChatShare;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;

import java.util.Calendar;

public class ShareDialog {
    private AlertDialog mDialog;
    private Context mContext;

    private RelativeLayout rl_share_top;


    private RelativeLayout rl_img;
    /**
     * Holds the latest poster screenshot; it is written in the delayed runnable and read later by
     * the animation-end listener that shares it.
     */
    private Bitmap bitmap;

    public ShareDialog(Activity context) {
        mContext = context;
    }


    /**
     * Filled by either show method and read by the click listener when sharing the mini-program
     * card.
     */
    String title,desc,imgUrl,path;
    /**
     * Passes GONE so the poster button is hidden, because this path never sets commodity and the
     * poster code reads it.
     */
    public void show(String title,String desc,String imgUrl,String path) {
        if (mContext == null) return;
        this.title=title;
        this.desc=desc;
        this.imgUrl=imgUrl;
        this.path=path;

        showDialog(View.GONE);
    }

    /**
     * Set only by show(Commodity) and used by crateImg for the image, QR link, text and prices.
     */
    private Commodity commodity;
    public void show(Commodity commodity) {
        if (mContext == null||commodity == null) return;
        this.commodity=commodity;
        // Mini-program page path, with the commodity id as its only query parameter.
        this.path="/pages/commodityInfo/index?id="+commodity.getCommodityId();
        this.title=commodity.getCommodityName()+" "+commodity.getCommoditySpec();
        this.desc="";
        this.imgUrl=commodity.getImageUrl();

        showDialog(View.VISIBLE);
    }





    /**
     * The dialog is created on first use and then reused, but each call replaces its content, so
     * every view reference is looked up again here.
     */
    private void showDialog(int visibility) {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext).create();
        }
        // show() runs before setContentView and the window changes, so the layout is applied to
        // the window of the showing dialog.
        mDialog.show();
        mDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        mDialog.getWindow().setContentView(R.layout.share_dialog_layout);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);

        rl_img = mDialog.getWindow().findViewById(R.id.rl_img);
        rl_share_top = mDialog.getWindow().findViewById(R.id.rl_share_top);


        mDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(onClickListener);
        mDialog.getWindow().findViewById(R.id.rl_ic_friends).setOnClickListener(onClickListener);
        RelativeLayout rl_ic_friends_circle = mDialog.getWindow().findViewById(R.id.rl_ic_friends_circle);
        // VISIBLE only for the commodity path; the listener is still attached when the button is
        // hidden.
        rl_ic_friends_circle.setVisibility(visibility);

        rl_ic_friends_circle.setOnClickListener(onClickListener);

        // Bottom padding equal to the status bar height keeps the share bar from sitting flush
        // with the bottom edge of the full-height window.
        rl_share_top.setPadding(0,0,0,StatusBarUtils.getStatusBarHeight(mContext));

        WindowManager.LayoutParams attributes=mDialog.getWindow().getAttributes();

        // Sizing the window to the whole screen, together with the transparent background, turns
        // the dialog into a full-screen overlay.
        attributes.width =DensityUtils.getScreenWidth(mContext);
        attributes.height =DensityUtils.getScreenHeight(mContext);


        mDialog.getWindow().setAttributes(attributes);

    }


    /**
     * One instance serves all three buttons, so the debounce below applies across them: a tap on
     * any button blocks taps on the others for the delay.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        private long lastClickTime = 0L;
        public static final int MIN_CLICK_DELAY_TIME = 600;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            // Only accepted clicks update lastClickTime, for example taps at 1000, 1500 and 1601
            // ms: 1000 is handled, 1500 is ignored (500 is not over 600) and 1601 is handled (601
            // is over 600). The first tap always passes because lastClickTime starts at 0.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                switch (v.getId()) {
                    case R.id.cancel:
                        mDialog.dismiss();
                        break;
                    case R.id.rl_ic_friends:
                        // The mini-program card is shared from the stored fields, and the dialog
                        // closes at once without waiting for a result.
                        WeChatShare.getInstance(mContext).shareMiniProgram(mContext, title, desc, imgUrl, path);
                        mDialog.dismiss();
                        break;
                    case R.id.rl_ic_friends_circle:

                        // Swaps the share bar for the poster container so the poster is laid out
                        // and visible before it is captured.
                        rl_share_top.setVisibility(View.GONE);
                        rl_img.setVisibility(View.VISIBLE);

                        crateImg();


                        break;

                }
            }
        }


        // Fills the poster and starts the capture. Text, prices and QR code are set at once, but
        // the capture waits for the Glide callback. The context is cast to CommodityActivity to
        // show and hide its loading indicator, so this needs that activity.
        private void crateImg() {

            TextView name = (TextView) mDialog.getWindow().findViewById(R.id.name);
            TextView sub_name = (TextView) mDialog.getWindow().findViewById(R.id.sub_name);
            ImageView mImageview = (ImageView) mDialog.getWindow().findViewById(R.id.img);
            ImageView screenshots = (ImageView) mDialog.getWindow().findViewById(R.id.screenshots);

            RelativeLayout rl_screenshots = (RelativeLayout) mDialog.getWindow().findViewById(R.id.rl_screenshots);
            ImageView code_img = (ImageView) mDialog.getWindow().findViewById(R.id.code_img);

            TextView specialPrice = (TextView) mDialog.getWindow().findViewById(R.id.specialPrice);
            TextView price = (TextView) mDialog.getWindow().findViewById(R.id.price);

            ((CommodityActivity) mContext).showLoading();


            // The error drawable covers a failed load in the ImageView, but onLoadFailed still
            // dismisses the dialog, so no poster is shared on failure.
            Glide.with(mContext).load(commodity.getImageUrl()).
                    error(R.drawable.img_default_3).
                    listener(
                    new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                            // Returning false in both callbacks lets Glide go on and put the
                            // loaded image or the error drawable into the target.
                            if (mContext == null) return false;
                            ((CommodityActivity) mContext).hideLoading();
                            SystemUtils.showToast(mContext,e.getMessage());
                            mDialog.dismiss();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                            if (mContext == null) return false;
                            ((CommodityActivity) mContext).hideLoading();

                            // The 300 ms delay gives the ImageView time to draw the new image
                            // before the container is captured.
                            rl_img.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Captures the whole poster container, including the QR code
                                    // and price views, which were filled in synchronously before
                                    // the load finished.
                                    bitmap= screenShot(rl_img);
                                    screenshots.setImageBitmap(bitmap);

                                    rl_screenshots.setVisibility(View.VISIBLE);

                                    // Shrinks the captured preview from full size to 80% on both
                                    // axes over 300 ms, as visual feedback before sharing.
                                    ObjectAnimator animator = ObjectAnimator.ofFloat(screenshots,"scaleX",1f,0.8f);
                                    ObjectAnimator animator1 = ObjectAnimator.ofFloat(screenshots,"scaleY",1f,0.8f);
                                    AnimatorSet animatorSet=new AnimatorSet();
                                    animatorSet.setDuration(300);
                                    // The listener sits only on the scaleX animator; both
                                    // animators share the set's 300 ms duration, so it fires when
                                    // the shrink is done.
                                    animator.addListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            WeChatShare.getInstance(mContext).shareImage(bitmap,1);
                                            mDialog.dismiss();
                                        }
                                    });

                                    animatorSet.play(animator).with(animator1);
                                    animatorSet.start();
                                }
                            },300);
                            return false;
                        }
                    }
            ).into(mImageview);


            // QR target URL, built from the commodity id and pointing at the web product page.
            String url = "https://shop.example/webMinCommodityInfo?id=" + commodity.getCommodityId();
            //二维码图标
            Drawable logo = mContext.getResources().getDrawable(R.drawable.icon_main);


            // An 85 dp square QR code with the app icon as its centre logo, created synchronously
            // so it is drawn before the delayed capture.
            code_img.setImageBitmap(QrCodeUtils.createQrCode(url,
                    DensityUtils.dp2px(85),
                    DensityUtils.dp2px(85),
                    logo));




            name.setText(commodity.getCommodityName());
            sub_name.setText(commodity.getCommoditySubName());


            // A limited-time promotion takes priority only when it is flagged with 1 and has info
            // attached; otherwise the isPromotion flag decides.
            if(commodity.getIsLimitPromotion()==1&&commodity.getLimitPromotionInfo()!=null ){

                long date = System.currentTimeMillis();
                // Both bounds are exclusive and compared with the current time in milliseconds;
                // outside the window the regular special-price rules apply.
                if(commodity.getLimitPromotionInfo().getBeginTime() < date && date < commodity.getLimitPromotionInfo().getEndTime()) {

                    // Promotion price 0, or not below the list price, is treated as no discount.
                    // For example, price 100 with promotion 120 shows only the list price, while
                    // promotion 80 shows the 80 price with 100 struck through.
                    if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() == 0 || commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {

                        TextViewUtils.setPriceWithDecimal(specialPrice, "¥" + DoubleUtil.formatToString(commodity
                                .getPrice(), 2));
                        price.setVisibility(View.GONE);
                    } else {
                        TextViewUtils.setPriceWithDecimal(specialPrice, "¥" + DoubleUtil.formatToString(commodity
                                .getLimitPromotionInfo().getLimitPromotionPrice(), 2));
                        price.setVisibility(View.VISIBLE);
                        TextViewUtils.setStrikeThroughText(price, "¥" + DoubleUtil.formatToString(commodity.getPrice
                                (), 2));

                    }

                }else{
                    // The promotion exists but is not running now, so the ordinary special price
                    // is used instead.
                    setPrice(specialPrice, price, commodity);
                }

            }else if(commodity.getIsPromotion()==0) {

                // With no promotion flagged, only the list price is shown and the strike-through
                // view is hidden.
                TextViewUtils.setPriceWithDecimal(specialPrice, "¥" + DoubleUtil.formatToString(commodity
                        .getPrice(), 2));
                price.setVisibility(View.GONE);
            }else{
                setPrice(specialPrice, price, commodity);

            }

        }

    };


    /**
     * Renders the view through its drawing cache and copies a region of it into a new bitmap, then
     * destroys the cache.
     */
    public Bitmap screenShot(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), view.getLeft(),view.getTop(), view.getRight(),
                view.getBottom());
        view.destroyDrawingCache();
        return bitmap;
    }


    /**
     * Same rule as the promotion branch but with getSpecialPrice: for price 50, special 40 shows
     * 40 with 50 struck through, while special 0 or 60 shows only 50.
     */
    private static void setPrice(TextView specialPrice, TextView price, Commodity goods) {
        if (goods.getSpecialPrice() == 0 || goods.getSpecialPrice() >= goods.getPrice()) {

            TextViewUtils.setPriceWithDecimal(specialPrice, "¥" + DoubleUtil.formatToString(goods.getPrice(), 2));
            price.setVisibility(View.GONE);
        } else {
            TextViewUtils.setPriceWithDecimal(specialPrice, "¥" + DoubleUtil.formatToString(goods.getSpecialPrice(), 2));
            price.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(price, "¥" + DoubleUtil.formatToString(goods.getPrice(), 2));
        }
    }

}
