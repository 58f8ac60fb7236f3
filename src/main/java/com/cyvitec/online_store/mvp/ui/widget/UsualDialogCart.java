/*
 * Shows a confirmation dialog whose title, message, confirm label and callbacks are gathered by
 * the nested Builder and passed to a private constructor. The stored values are applied only when
 * the dialog is first created: onCreate inflates the layout and initView copies the non-empty
 * strings into the views and wires both callbacks. Callers chain Builder(context), the setters,
 * build() and shown(), and the dialog never dismisses itself.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class UsualDialogCart extends Dialog {

    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;
    /**
     * Title, confirm and cancel text must be non-null because initView calls isEmpty() on each,
     * and an empty string keeps the layout's default text.
     */
    private final String TITLE;
    private final String MESSAGE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;

    private UsualDialogCart(Context context,
                        String title,
                        String message,
                        String confirmText,
                        onConfirmClickListener confirmClickListener,
                        String cancelText,
                        onCancelClickListener cancelClickListener) {
        super(context, R.style.MyUsualDialog);
        this.TITLE = title;
        this.MESSAGE = message;
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONCANCELCLICKLISTENER = cancelClickListener;
        this.ONCONFIRMCLICKLISTENER = confirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_cart);
        // Outside taps are ignored, so the two controls are the intended way to answer.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * This is the only way to obtain a Builder, since the Builder constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btnOk = findViewById(R.id.btn_ok);
        ImageView btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);

        if (!TITLE.isEmpty()) {
            tvTitle.setText(TITLE);
        }
        if (!CONFIRMTEXT.isEmpty()) {
            btnOk.setText(CONFIRMTEXT);
        }
        // The message is applied only when cancel text is non-empty, and message may be null only
        // in that case. The cancel text itself is never displayed, because the cancel control is
        // an ImageView.
        if (!CANCELTEXT.isEmpty()) {
            if (!MESSAGE.isEmpty()) {
                tvContent.setText(MESSAGE);
            }
        }

        // Neither callback closes the dialog. A null listener makes the click throw
        // NullPointerException.
        btnOk.setOnClickListener(v -> {
            if (ONCONFIRMCLICKLISTENER != null) {
                ONCONFIRMCLICKLISTENER.onClick(v);
            } else {
                throw new NullPointerException("clicklistener is not null");
            }
        });
        btnCancel.setOnClickListener(v -> {
            if (ONCANCELCLICKLISTENER != null) {
                ONCANCELCLICKLISTENER.onClick(v);
            } else {
                throw new NullPointerException("clicklistener is not null");
            }
        });
    }

    public interface onConfirmClickListener {
        void onClick(View view);
    }

    public interface onCancelClickListener{
        void onClick(View view);
    }

    /**
     * Returns this so show() can end a builder chain while the caller keeps the instance to
     * dismiss later.
     */
    public UsualDialogCart shown() {
        this.show();
        return this;
    }

    /**
     * True while the dialog is visible, which is the same value isShowing() gives.
     */
    public boolean isDismiss() {
        if (this.isShowing()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Setters store values unchecked and return this for chaining, and any field left unset
     * reaches the dialog as null.
     */
    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private String mCancelText;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCancelClickListener;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String mTitle) {
            this.mTitle = mTitle;
            return this;
        }

        public Builder setMessage(String mMessage) {
            this.mMessage = mMessage;
            return this;
        }

        public Builder setOnConfirmClickListener(String confirmClickText, onConfirmClickListener mOnConfirmClickListener) {
            this.mConfirmText = confirmClickText;
            this.mOnConfirmClickListener = mOnConfirmClickListener;
            return this;
        }

        public Builder setOnCancelClickListener(String cancelClickText, onCancelClickListener mOnConfirmClickListener) {
            this.mCancelText = cancelClickText;
            this.mOnCancelClickListener = mOnConfirmClickListener;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current field values, and nothing appears until
         * shown() runs.
         */
        public UsualDialogCart build() {
            UsualDialogCart usualDialogCart = new UsualDialogCart(mContext,
                    mTitle,
                    mMessage,
                    mConfirmText,
                    mOnConfirmClickListener,
                    mCancelText,
                    mOnCancelClickListener);
            return usualDialogCart;
        }
    }
}
