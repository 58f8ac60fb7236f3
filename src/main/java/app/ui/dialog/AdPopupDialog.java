/*
 * Shows a dialog holding one remote ad image and a close button. The width is sized from screen
 * orientation, and the image height is tied to that width. Clicking the image reports to the
 * optional listener and then dismisses, while clicking close only dismisses. AdPopupBuilder
 * collects the context, listener and image URL and passes them to the constructor.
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

import ui.image.ImageLoader2;

import com.cyvitec.online_store.R;

public class AdPopupDialog extends Dialog implements View.OnClickListener {
    public String imageUrl;
    public AdClickListener listener;

    public ImageView adImage;
    public ImageButton closeButton;

    public AdPopupDialog(Context context, AdClickListener listener, String imageUrl) {
        super(context, R.style.CustomDialog);
        this.listener = listener;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_popup_ad);
        bindViews();
        initWindow();
        bindClicks();
        // bindViews must run first because the three calls after it read adImage and closeButton.
        loadImage();
    }

    public final void loadImage() {
        // A null or empty URL skips loading and leaves the image as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadImage(getContext(), adImage, imageUrl);
        }
    }

    public final void bindClicks() {
        adImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public final void initWindow() {
        Window window = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        int orientation = getContext().getResources().getConfiguration().orientation;
        // Landscape takes 35% of the screen width and portrait 80%, e.g. a 1080px portrait screen
        // gives an 864px dialog and an image 864 × 1280/960 = 1152px tall; any other orientation
        // keeps the window's existing width.
        if (Configuration.ORIENTATION_LANDSCAPE == orientation) {
            params.width = (int) (width * 0.35);
        } else if (Configuration.ORIENTATION_PORTRAIT == orientation) {
            params.width = (int) (width * 0.8);
        }
        window.setAttributes(params);

        // Keep the ad image at a 960x1280 aspect ratio
        adImage.getLayoutParams().height = (int) (params.width * (1280.0f / 960.0f));
    }

    public final void bindViews() {
        adImage = findViewById(R.id.ad_image);
        closeButton = findViewById(R.id.close_button);
    }

    @Override
    public void onClick(View view) {
        // Every view except the close button, here the ad image, goes to the listener if one is
        // set; both paths then dismiss.
        if (view.getId() != R.id.close_button) {
            if (listener != null) {
                listener.onClick(view);
            }
        }
        dismiss();
    }

    /**
     * Builder fields left unset stay null: a null listener makes ad clicks just dismiss, and a
     * null URL skips image loading.
     */
    public static class AdPopupBuilder {
        public Context context;
        public String imageUrl;
        public AdClickListener listener;

        public AdPopupBuilder(Context context) {
            this.context = context;
        }

        public AdPopupBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public AdPopupBuilder setListener(AdClickListener listener) {
            this.listener = listener;
            return this;
        }

        public AdPopupDialog build() {
            return new AdPopupDialog(this.context, this.listener, this.imageUrl);
        }
    }

    public interface AdClickListener {
        void onClick(View view);
    }
}
