/*
 * Dialog with a title, a text box and confirm and cancel buttons for entering a number. Its values
 * come in through the constructor, usually by way of Builder. onCreate inflates the layout, finds
 * the views, sizes the window to the screen, hooks up the listeners, then fills the box with the
 * starting text and shows the keyboard. A text watcher caps typed numbers at maxValue, and each
 * button hands its result to its listener before the dialog closes.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class InputDialog extends Dialog implements View.OnClickListener {

    public Context context;
    //标题
    public TextView titleView;
    //输入框
    public EditText inputView;
    //确定
    public TextView confirmButton;
    //取消
    public TextView cancelButton;

    public String title;
    public String text;
    public String hint;
    public String message;
    public long maxValue;

    //监听器
    public ConfirmListener confirmListener;
    public CancelListener cancelListener;

    public InputDialog(Context context, ConfirmListener confirmListener, CancelListener cancelListener,
                        String title, String text, String hint, String message, long maxValue) {
        // Uses the DialogTheme2 style. The values are only stored here and are not read until
        // onCreate runs.
        super(context, R.style.DialogTheme2);
        this.context = context;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.title = title;
        this.text = text;
        this.hint = hint;
        this.message = message;
        this.maxValue = maxValue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input);
        // Views must be found before bindListeners and fillInputText run, since both use them.
        findViews();
        resizeWindow();
        bindListeners();
        fillInputText();
    }

    //找出对话框中所有的控件
    public final void findViews() {
        titleView = (TextView) findViewById(R.id.main_title);
        inputView = (EditText) findViewById(R.id.dialog_input_name);
        confirmButton = (TextView) findViewById(R.id.dialog_input_confirm);
        cancelButton = (TextView) findViewById(R.id.dialog_input_cancel);
    }

    /**
     * Sets the width as a share of the screen: 35% in landscape, or 80% in portrait with a height
     * of 25%. On a 1080 by 1920 portrait screen that gives 864 by 480 px. Any other orientation
     * keeps the theme's size.
     */
    public final void resizeWindow() {
        Window dialogWindow = getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager m = dialogWindow.getWindowManager();
        //获得窗口的宽高
        m.getDefaultDisplay().getMetrics(dm);
        int hPixels = dm.heightPixels;
        int wPixels = dm.widthPixels;
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        int orientation = this.getContext().getResources().getConfiguration().
                orientation;  //获取屏幕方向
        if(orientation == Configuration.ORIENTATION_LANDSCAPE){
            //横屏
            p.width = (int) (wPixels*0.35);
        }else if(orientation == Configuration.ORIENTATION_PORTRAIT){
            //竖屏
            p.width = (int) (wPixels*0.8);
            p.height = (int) (hPixels*0.25);
        }
        dialogWindow.setAttributes(p);
    }

    //给视图绑定监听器
    public final void bindListeners() {
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        inputView.addTextChangedListener(textWatcher);
    }

    /**
     * 拉起输入法
     *
     * @param editText 编辑框
     */
    public final void requestInputFocus(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE asks for the keyboard whenever the window gets focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //填充输入框
    public final void fillInputText() {
        if (!TextUtils.isEmpty(text)) {
            inputView.setText(text);
            Editable edit = inputView.getText();
            // Puts the cursor after the preset text so that typing appends to it.
            inputView.setSelection(edit.length());
        }
        requestInputFocus(inputView);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //确定
            case R.id.dialog_input_confirm:
                if (confirmListener != null) {
                    // The confirm listener gets the trimmed text, which may be empty.
                    String inputText = inputView.getText().toString().trim();
                    confirmListener.onConfirm(inputText);
                }
                break;
            //取消
            case R.id.dialog_input_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            default:
                break;
        }
        // Either button closes the dialog, whether or not a listener is set.
        dismiss();
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            final String text = s.toString().trim();
            //文本框不为空时做校验
            if (!TextUtils.isEmpty(text)) {
                // The watcher is removed while clamping so that its own setText does not call back
                // into it.
                inputView.removeTextChangedListener(this);
                long inputNum = Long.parseLong(text);
                // A maxValue of 0 or less means no cap. With a cap of 99, typing 150 replaces the
                // text with 99 and moves the cursor to the end.
                if (maxValue > 0 && inputNum > maxValue) {
                    inputView.setText(maxValue + "");
                    inputView.setSelection(inputView.getText().length());
                }
                inputView.addTextChangedListener(this);
            }
        }
    };

    /**
     * 输入框稍微有些复杂的dialog辅助构建类
     */
    public static class Builder {
        /**
         * Only text, maxValue and the confirm listener have setters, so title, hint, message and
         * the cancel listener reach the dialog as null.
         */
        public Context context;
        public String title;
        public String text;
        public String hint;
        public String message;
        public long maxValue;

        //监听器
        public ConfirmListener confirmListener;

        public CancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /**
         * Takes an int and widens it to the long field.
         */
        public Builder setMaxValue(int maxValue) {
            this.maxValue = maxValue;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        /**
         * Creates a new dialog on each call. The dialog's onCreate runs once it is first shown.
         */
        public InputDialog build() {
            return new InputDialog(context, confirmListener, cancelListener, title, text, hint,
                    message, maxValue);
        }
    }

    public interface ConfirmListener {
        void onConfirm(String name);
    }

    public interface CancelListener {
        void onCancel();
    }
}
