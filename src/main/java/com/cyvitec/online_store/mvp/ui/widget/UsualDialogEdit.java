/*
 * Shows a dialog that acts either as a read-only message or as an editable text field, and which
 * one depends on whether the cancel text is non-empty. The nested Builder collects the title,
 * message, button labels and callbacks, build() passes them to the private constructor, and
 * onCreate inflates the layout and hands off to initView when the dialog is first created. Button
 * callbacks receive only the clicked view and do not close the dialog, so callers dismiss it and
 * read any typed text from the edtContent view themselves.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class UsualDialogEdit extends Dialog {

    private final onConfirmClickListener ONCONFIRMCLICKLISTENER;
    private final onCancelClickListener ONCANCELCLICKLISTENER;
    /**
     * Title, message, confirm and cancel text must all be non-null, since initView calls isEmpty()
     * on all four in either mode.
     */
    private final String TITLE;
    private final String MESSAGE;
    private final String CONFIRMTEXT;
    private final String CANCELTEXT;
    private final Integer CONTENTTYPE;

    private UsualDialogEdit(Context context,
                            String title,
                            String message,
                            String confirmText,
                            onConfirmClickListener confirmClickListener,
                            String cancelText,
                            onCancelClickListener cancelClickListener,
                            Integer contentType) {
        super(context, R.style.MyUsualDialog);
        this.TITLE = title;
        this.MESSAGE = message;
        this.CONFIRMTEXT = confirmText;
        this.CANCELTEXT = cancelText;
        this.ONCANCELCLICKLISTENER = cancelClickListener;
        this.ONCONFIRMCLICKLISTENER = confirmClickListener;
        this.CONTENTTYPE = contentType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        // Outside taps are ignored, leaving the two buttons as the intended way to answer.
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * This is the only way to obtain a Builder, because the Builder constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }

    private void initView() {
        Button btnOk = findViewById(R.id.btn_ok);
        Button btnCancel = findViewById(R.id.btn_cancel);
        TextView tvTitle = findViewById(R.id.tvTitle);
        EditText edtContent = findViewById(R.id.edtContent);
        TextView tvContent = findViewById(R.id.tvContent);

        if (!TITLE.isEmpty()) {
            tvTitle.setText(TITLE);
        }
        // An empty label keeps the layout's default button text instead of blanking the button.
        if (!CONFIRMTEXT.isEmpty()) {
            btnOk.setText(CONFIRMTEXT);
        }
        if (!CANCELTEXT.isEmpty()) {
            btnCancel.setText(CANCELTEXT);
        }
        // This picks the mode. With cancel text "Cancel" and message "Delete item?", tvContent
        // shows the message and the edit field is hidden. With empty cancel text and message
        // "note", the edit field is shown prefilled with "note" and tvContent is hidden.
        if (!CANCELTEXT.isEmpty()) {
            if (!MESSAGE.isEmpty()) {
                tvContent.setText(MESSAGE);
            }
            edtContent.setVisibility(View.GONE);
            tvContent.setVisibility(View.VISIBLE);
        } else {

            // An empty message keeps whatever text the layout gives the field.
            if (!MESSAGE.isEmpty()) {
                edtContent.setText(MESSAGE);
            }
            edtContent.setVisibility(View.VISIBLE);
            tvContent.setVisibility(View.GONE);
        }

        // A null listener makes the click throw NullPointerException, so both callbacks must be
        // set through the builder.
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
    public UsualDialogEdit shown() {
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
     * Setters store values as given and return this for chaining, and unset fields stay null.
     */
    public static class Builder {

        private Context mContext;
        private String mTitle;
        private String mMessage;
        private String mConfirmText;
        private String mCancelText;
        private onConfirmClickListener mOnConfirmClickListener;
        private onCancelClickListener mOnCancelClickListener;
        private Integer contentType;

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

        public Builder setContentType(Integer contentType) {
            this.contentType = contentType;
            return this;
        }

        /**
         * Each call builds a fresh dialog from the current fields, and nothing is shown until
         * shown() runs.
         */
        public UsualDialogEdit build(){
            UsualDialogEdit usualDialogEdit = new UsualDialogEdit(mContext,
                    mTitle,
                    mMessage,
                    mConfirmText,
                    mOnConfirmClickListener,
                    mCancelText,
                    mOnCancelClickListener,
                    contentType);
            return usualDialogEdit;
        }
    }
}
