/*
 * Shows a titled message popup with a single confirm button. The constructor stores the title and
 * message text. onCreate inflates the layout, finds the views, sizes the window by orientation,
 * attaches the button listener and fills in the text. The confirm button dismisses the dialog. A
 * nested Builder gathers the context, title and message before construction.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class HomeMsgDialog extends Dialog implements View.OnClickListener {

    private String s_title;
    private String s_msg;

    private TextView tv_title;
    private TextView tv_msg;
    private Button bt_confirm;


    public HomeMsgDialog(Context context, String title, String msg) {
        // The R.style.dialog theme sets the initial window attributes that initSize then adjusts.
        super(context, R.style.dialog);
        s_title = title;
        s_msg = msg;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_home_msg);
        // Views must be found before addListener and doNext use them, or those calls would hit
        // null fields.
        initView();
        initSize();
        addListener();
        doNext();
    }

    private void initSize() {
        Window dialogWindow = getWindow();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);// 获取屏幕尺寸
        int height = d.heightPixels;
        int width = d.widthPixels;
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int o = getContext().getResources().getConfiguration().orientation;
        // Same rule as the ad popup: 35% of screen width in landscape and 80% in portrait, e.g.
        // 720 pixels in portrait gives 576. The height stays as the theme and layout set it.
        if (o == ORIENTATION_LANDSCAPE) {
            lp.width = (int) (width * 0.35);//横屏
        } else if (o == ORIENTATION_PORTRAIT) {
            lp.width = (int) (width * 0.8);//竖屏
        }
        dialogWindow.setAttributes(lp);
    }

    private void initView() {
        tv_title = findViewById(R.id.dialog_home_msg_tv_title);
        tv_msg = findViewById(R.id.dialog_home_msg_tv_msg);
        bt_confirm = findViewById(R.id.dialog_home_msg_bt_confirm);
    }

    private void addListener() {
        bt_confirm.setOnClickListener(this);
    }

    private void doNext() {
        // A null or empty title or message leaves the layout's own text in place rather than
        // blanking it.
        if (!TextUtils.isEmpty(s_title)) {
            tv_title.setText(s_title);
        }
        if (!TextUtils.isEmpty(s_msg)) {
            tv_msg.setText(s_msg);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button registers this listener, so this case is the only one that can
        // match.
        switch (view.getId()) {
            case R.id.dialog_home_msg_bt_confirm:
                dismiss();
                break;
        }
    }


    /**
     * A title or message that is never set reaches the dialog as null, and its layout default text
     * then shows.
     */
    public static class Builder {
        private Context mContext;
        private String s_title;
        private String s_msg;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.s_title = title;
            return this;
        }

        public Builder setMsg(String msg) {
            this.s_msg = msg;
            return this;
        }

        public HomeMsgDialog build() {
            return new HomeMsgDialog(mContext, s_title, s_msg);
        }
    }

    public interface OnConfirmClickListener {
        void onClick(View dialog);
    }

}
