/*
 * Shows an advertisement image popup. The constructor stores an image URL and a click listener.
 * onCreate then inflates the layout, finds the image and close button, sizes the window to the
 * screen, wires clicks and loads the image. Tapping the image forwards the click to the listener
 * and then dismisses, while the close button only dismisses. A nested Builder collects the
 * context, URL and listener and constructs the dialog.
 */
package com.cyvitec.online_store.mvp.ui.dialog;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.cyvitec.online_store.R;
import app.util.ImageUtils;

public class HomeAdDialog extends Dialog implements View.OnClickListener {

    private String mImageUrl;

    private ImageView iv_image;
    private ImageButton ib_close;
    private OnConfirmClickListener mOnConfirmClickListener;


    public HomeAdDialog(Context context, OnConfirmClickListener onConfirmClickListener, String imageUrl) {
        super(context, R.style.dialog);
        mOnConfirmClickListener = onConfirmClickListener;
        mImageUrl = imageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_ad);
        // initView must come first because initSize and addListener both read the views it finds.
        initView();
        initSize();
        addListener();
        doNext();
    }

    private void initSize() {
        Window dialogWindow = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        // Metrics are taken from the default display, so sizing uses full screen pixels.
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        int height = d.heightPixels;
        int width = d.widthPixels;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int o = getContext().getResources().getConfiguration().orientation;
        // Width is 35% of the screen in landscape and 80% in portrait, e.g. a 1080-pixel portrait
        // screen gives 864. Any other orientation value leaves the theme's width as it was.
        if (o == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (width * 0.35);//横屏
        } else if (o == ORIENTATION_PORTRAIT) {
            lp.width = (int) (width * 0.8);//竖屏
        }
        dialogWindow.setAttributes(lp);

        // 图片高度 = 宽度*4/3
        ViewGroup.LayoutParams lp_iv_image = iv_image.getLayoutParams();
        // The image keeps a 3:4 shape: 864 wide gives 864 × 4/3 = 1152 pixels tall. The params
        // object is changed in place before the first layout pass.
        lp_iv_image.height = (int) (lp.width * (4f / 3f));
    }

    private void initView() {
        iv_image = findViewById(R.id.dialog_home_ad_iv_image);
        ib_close = findViewById(R.id.dialog_home_ad_ib_close);
    }

    private void addListener() {
        iv_image.setOnClickListener(this);
        ib_close.setOnClickListener(this);
    }

    private void doNext() {
        // A null or empty URL skips loading, leaving whatever the layout shows by default.
        if (!TextUtils.isEmpty(mImageUrl)){
            ImageUtils.load(getContext(),iv_image,mImageUrl);
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than the close button is treated as a confirm click; only the image view
        // also has this listener.
        switch (view.getId()) {
            case R.id.dialog_home_ad_ib_close:
                break;
            default:
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onClick(view);
                }
                break;
        }
        // Every click dismisses, after the listener has returned.
        dismiss();
    }


    /**
     * Unset fields stay null and are passed through unchecked, so with no listener an image tap
     * only dismisses.
     */
    public static class Builder {
        private Context mContext;
        private OnConfirmClickListener mOnConfirmClickListener;
        private String mImageUrl;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setImageUrl(String url) {
            this.mImageUrl = url;
            return this;
        }

        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.mOnConfirmClickListener = listener;
            return this;
        }

        public HomeAdDialog build() {
            return new HomeAdDialog(mContext, mOnConfirmClickListener, mImageUrl);
        }
    }

    /**
     * The argument is the clicked view, the image, not the dialog itself.
     */
    public interface OnConfirmClickListener {
        void onClick(View dialog);
    }

}
