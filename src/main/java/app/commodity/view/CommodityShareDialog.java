/*
 * Bottom share dialog for a commodity or for other content. It offers a mini-program share through
 * WeChatShare and, for commodities, a poster image share. showCommodity and showShareContent fill
 * the share fields and call showDialog, which installs the layout and attaches one shared click
 * listener. The poster option binds name, prices and a QR code into posterLayout, waits for Glide
 * to load the picture, snapshots the layout, plays a shrink animation and then shares the bitmap.
 * The poster path reads commodity, which only showCommodity sets, and it casts the context to
 * CommodityActivity.
 */
package app.commodity.view;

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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.util.DensityUtils;
import app.util.QrCodeUtils;
import app.util.SystemUtils;
import app.util.TextViewUtils;
import app.util.WeChatShare;

import core.kit.common.util.PriceFormatter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyvitec.online_store.R;
import com.cyvitec.online_store.app.App;
import com.cyvitec.online_store.mvp.model.entity.Commodity;
import com.cyvitec.online_store.mvp.ui.activity.CommodityActivity;

import java.util.Calendar;

/**
 * 商品分享弹窗
 */

public class CommodityShareDialog {
  private Context context;
  /**
   * These are looked up again on every showDialog call, because setContentView installs fresh
   * views each time.
   */
  private RelativeLayout posterLayout;
  private RelativeLayout infoLayout;

  // 商品分享相关参数
  private String shareTitle;
  private String shareDesc;
  private String shareImageUrl;
  private String miniProgramPath;
  private Commodity commodity;

  /**
   * Snapshot of posterLayout taken by ShowPosterRunnable and read again by
   * DismissAnimationListener when sharing.
   */
  private Bitmap posterBitmap;

  /**
   * Created once on the first show and reused for later shows.
   */
  private AlertDialog dialog;

  private View.OnClickListener clickListener = new ShareClickListener();

  /**
   * The Activity is kept as a Context. showDialog casts it back to Activity for the screen-size
   * helpers.
   */
  public CommodityShareDialog(Activity activity) {
    this.context = activity;
  }

  /**
   * 显示商品分享弹窗
   *
   * @param commodity 商品
   */
  public void showCommodity(Commodity commodity) {
    // Returns without showing anything if either the context or the commodity is null.
    if (context == null || commodity == null) return;

    this.commodity = commodity;
    // The path carries the commodity id and the app's current shop id.
    miniProgramPath = "/pages/commodityInfo/index?id=" + commodity.getCommodityId()
        + "&&shopId=" + App.getApp().getShopId();
    shareTitle = commodity.getCommodityName() + " " + commodity.getCommoditySpec();
    shareDesc = "";
    shareImageUrl = commodity.getImageUrl();
    //显示商品分享的时候，“更多分享”显示
    showDialog(View.VISIBLE);
  }

  /**
   * 显示分享弹窗
   */
  public void showShareContent(String title, String desc, String imageUrl, String path) {
    if (context == null) return;
    shareTitle = title;
    shareDesc = desc;
    shareImageUrl = imageUrl;
    miniProgramPath = path;
    //分享其他内容的时候，“更多分享”隐藏
    showDialog(View.GONE);
  }

  /**
   * The content view is set after show(), so the custom layout replaces what the AlertDialog puts
   * in place when shown. Each call installs the layout again, so the panels return to their layout
   * defaults.
   */
  public void showDialog(int visibility) {
    if (dialog == null) {
      dialog = new AlertDialog.Builder(context).create();
    }

    dialog.show();
    dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
    dialog.getWindow().setContentView(R.layout.dialog_share_commodity);
    dialog.getWindow().setGravity(Gravity.BOTTOM);
    posterLayout = dialog.getWindow().findViewById(R.id.share_commodity_posterLayout);
    infoLayout = dialog.getWindow().findViewById(R.id.share_commodity_infoLayout);
    dialog.getWindow().findViewById(R.id.share_commodity_cancel).setOnClickListener(clickListener);
    dialog.getWindow().findViewById(R.id.share_commodity_confirm).setOnClickListener(clickListener);
    RelativeLayout moreShareLayout = dialog.getWindow().findViewById(R.id.share_commodity_moreShareLayout);
    //更多分享
    moreShareLayout.setVisibility(visibility);
    moreShareLayout.setOnClickListener(clickListener);
    // Bottom padding equal to the navigation bar height keeps the info panel clear of that bar.
    infoLayout.setPadding(0, 0, 0, DensityUtils.getNavigationBarHeight((Activity) context));

    WindowManager.LayoutParams dialogWindowParams = dialog.getWindow().getAttributes();
    // The window is stretched to the full screen width and height.
    dialogWindowParams.width = DensityUtils.getScreenWidth((Activity) context);
    dialogWindowParams.height = DensityUtils.getScreenHeight((Activity) context);
    dialog.getWindow().setAttributes(dialogWindowParams);
  }

  private class ShareClickListener implements View.OnClickListener {

    /**
     * One listener instance serves all three buttons, so this debounce time is shared between
     * them.
     */
    private long lastClickTime = 0L;

    @Override
    public void onClick(View v) {
      long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
      // Clicks within 600 ms of the last accepted click are ignored. Example: after a click
      // accepted at t=1000, a click at 1600 is dropped and one at 1601 is handled.
      if (currentTimeMillis - lastClickTime <= 600) return;
      lastClickTime = currentTimeMillis;

      switch (v.getId()) {
        case R.id.share_commodity_cancel:
          dialog.dismiss();
          break;
        case R.id.share_commodity_confirm:
          WeChatShare.getInstance(context).shareMiniProgram(context, shareTitle, shareDesc,
              shareImageUrl, miniProgramPath);
          dialog.dismiss();
          break;
        case R.id.share_commodity_moreShareLayout:

          // The info panel is swapped for the poster panel before binding, so the capture later
          // sees the poster laid out.
          infoLayout.setVisibility(View.GONE);
          posterLayout.setVisibility(View.VISIBLE);
          //绑定商品信息
          bindCommodityInfo();
          break;
      }
    }

    /**
     * Looks up the poster views in the dialog window, shows the activity's loading indicator and
     * starts the Glide load. The load's listener later hides the indicator and triggers the
     * capture. The QR code and price text are set synchronously in the meantime, so they are in
     * place before the snapshot is taken.
     */
    private void bindCommodityInfo() {
      TextView tvName = dialog.getWindow().findViewById(R.id.item_commodity_info_name);
      TextView tvSubName = dialog.getWindow().findViewById(R.id.item_commodity_info_subname);
      ImageView ivPicture = dialog.getWindow().findViewById(R.id.item_commodity_info_picture);
      ImageView ivPoster = dialog.getWindow().findViewById(R.id.share_commodity_poster);
      RelativeLayout posterPreviewLayout = dialog.getWindow().findViewById(R.id.share_commodity_posterPreviewLayout);
      ImageView ivQrCode = dialog.getWindow().findViewById(R.id.item_commodity_info_qrCode);
      TextView tvPrice = dialog.getWindow().findViewById(R.id.item_commodity_info_price);
      TextView tvOriginalPrice = dialog.getWindow().findViewById(R.id.item_commodity_info_originalPrice);

      ((CommodityActivity) context).showLoading();
      Glide.with(context).load(commodity.getImageUrl())
          .error(R.drawable.img_default_3)
          .listener(new ImageLoadCallback(ivPoster, posterPreviewLayout))
          .into(ivPicture);

      // The QR code encodes a web URL for this commodity at 85 dp square, with the logo drawable
      // passed to QrCodeUtils.
      String url = "https://shop.example/webMinCommodityInfo?id=" + commodity.getCommodityId();
      Drawable drawable = context.getResources().getDrawable(R.drawable.img_back_logo);
      ivQrCode.setImageBitmap(
          QrCodeUtils.createQrCode(url, DensityUtils.dp2px(85), DensityUtils.dp2px(85), drawable));

      tvName.setText(commodity.getCommodityName());
      tvSubName.setText(commodity.getCommoditySubName());
      // A limit promotion applies only when flagged 1, has info, and the current time lies
      // strictly between its begin and end. Within that window, a promotion price of 0 or not
      // below the regular price shows the regular price alone. Example: price 20 and promotion 15
      // shows 15 with 20 struck through. Outside the window the special-price rules of bindPrices
      // decide.
      if (commodity.getIsLimitPromotion() == 1 && commodity.getLimitPromotionInfo() != null) {  // 是限时特价
        long currentTime = System.currentTimeMillis();
        if (commodity.getLimitPromotionInfo().getBeginTime() < currentTime
            && currentTime < commodity.getLimitPromotionInfo().getEndTime()) {  // 当前处于限时特价时间
          if (commodity.getLimitPromotionInfo().getLimitPromotionPrice() == 0
              || commodity.getLimitPromotionInfo().getLimitPromotionPrice() >= commodity.getPrice()) {  // 显示原价
            TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
            tvOriginalPrice.setVisibility(View.GONE);
          } else {  // 显示原价和限时特价
            TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + PriceFormatter.format(commodity.getLimitPromotionInfo().getLimitPromotionPrice(), 2));
            tvOriginalPrice.setVisibility(View.VISIBLE);
            TextViewUtils.setStrikeThroughText(tvOriginalPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
          }
        } else {  // 不处于限时特价时间
          bindPrices(tvPrice, tvOriginalPrice, commodity);
        }
      } else {  // 不是限时特价
        // A promotion flag of 0 shows only the regular price; any other value goes through
        // bindPrices.
        if (commodity.getIsPromotion() == 0) {  // 显示原价
          TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
          tvOriginalPrice.setVisibility(View.GONE);
        } else {
          bindPrices(tvPrice, tvOriginalPrice, commodity);
        }
      }

    }

    /**
     * The special price is shown only when it is nonzero and below the regular price. Example:
     * price 10 with special 10 shows 10 alone.
     */
    private void bindPrices(TextView tvPrice, TextView tvOriginalPrice, Commodity commodity) {
      if (commodity.getSpecialPrice() == 0
          || commodity.getSpecialPrice() >= commodity.getPrice()) {  // 显示原价
        TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
        tvOriginalPrice.setVisibility(View.GONE);
      } else {  // 显示原价和活动特价
        TextViewUtils.setPriceWithDecimal(tvPrice, "¥" + PriceFormatter.format(commodity.getSpecialPrice(), 2));
        tvOriginalPrice.setVisibility(View.VISIBLE);
        TextViewUtils.setStrikeThroughText(tvOriginalPrice, "¥" + PriceFormatter.format(commodity.getPrice(), 2));
      }
    }

    /**
     * 加载海报图片回调
     */
    private class ImageLoadCallback implements RequestListener<Drawable> {

      /**
       * imageView receives the captured poster, and layout is the preview container revealed once
       * the capture is done.
       */
      private ImageView imageView;
      private RelativeLayout layout;

      public ImageLoadCallback(ImageView imageView, RelativeLayout layout) {
        this.imageView = imageView;
        this.layout = layout;
      }

      @Override
      public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Both callbacks return false, so Glide still delivers the result or the error drawable to
        // ivPicture itself.
        if (context == null) return false;
        ((CommodityActivity) context).hideLoading();
        // On failure the loading indicator is hidden, the exception message is shown as a toast
        // and the dialog closes.
        SystemUtils.showToast(App.getApp(), e.getMessage());
        dialog.dismiss();
        return false;
      }

      @Override
      public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (context == null) return false;
        ((CommodityActivity) context).hideLoading();
        // Because this callback runs before Glide sets the image, the 300 ms delay lets the
        // picture reach ivPicture before posterLayout is captured.
        posterLayout.postDelayed(new ShowPosterRunnable(), 300);
        return false;
      }

      /**
       * 展示海报图
       */
      private class ShowPosterRunnable implements Runnable {

        @Override
        public void run() {
          // The poster is captured and shown in the preview, and the container is revealed. The
          // preview is then scaled to 80% over 300 ms.
          posterBitmap = captureView(posterLayout);
          imageView.setImageBitmap(posterBitmap);
          layout.setVisibility(View.VISIBLE);

          ObjectAnimator animator1 = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0.8f);
          ObjectAnimator animator2 = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0.8f);
          AnimatorSet set = new AnimatorSet();
          set.setDuration(300);

          // The listener sits on the scaleX animator alone; both animators share the set's
          // duration, so its end marks the end of the shrink.
          animator1.addListener(new DismissAnimationListener());
          set.play(animator1).with(animator2);
          set.start();
        }

        private class DismissAnimationListener extends AnimatorListenerAdapter {

          @Override
          public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // The captured bitmap is shared only after the shrink finishes, and then the dialog
            // closes.
            WeChatShare.getInstance(context).shareImage(posterBitmap, 1);
            dialog.dismiss();
          }
        }
      }
    }
  }

  // 获取控件的”屏幕快照“
  public Bitmap captureView(View view) {
    // The view must already be laid out with a nonzero size. The cache is copied into a new bitmap
    // before destroyDrawingCache releases it.
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    // The drawing cache holds only this view, so the region starts at 0,0 and spans its width and
    // height.
    Bitmap b1 = Bitmap.createBitmap(view.getDrawingCache(), 0, 0, view.getWidth(), view.getHeight());
    view.destroyDrawingCache();

    return b1;
  }
}
