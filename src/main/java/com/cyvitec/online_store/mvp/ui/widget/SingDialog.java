/*
 * Shows a dialog with the dialog_sign layout and an optional message, built through a small
 * builder that sets the title before the dialog exists. Build it, then call shown() to display it.
 */
package com.cyvitec.online_store.mvp.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.cyvitec.online_store.R;

public class SingDialog extends Dialog {

    private final String TITLE;


    /**
     * A static factory named like the nested class; it is the only way to get a Builder, because
     * the Builder constructor is private.
     */
    public static Builder Builder(Context context) {
        return new Builder(context);
    }


    private SingDialog(Context context, String title) {
        super(context, R.style.MyUsualDialog);
        this.TITLE = title;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        // Tapping outside the dialog does not close it.
        setCanceledOnTouchOutside(false);

        initView();
    }

    private void initView() {
        TextView tvContent = findViewById(R.id.tvContent);
        // A null or empty title leaves the text from the layout unchanged.
        if (TITLE != null && !TITLE.isEmpty())
            tvContent.setText(TITLE);

    }


    /**
     * Returns this so build() and show can be chained in one expression.
     */
    public SingDialog shown() {
        show();
        return this;
    }

    public static class Builder {


        private String mTitle;

        private Context mContext;

        private Builder(Context context) {
            this.mContext = context;
        }

        public Builder setTitle(String title) {
            this.mTitle = title;
            return this;
        }

        public SingDialog build() {
            return new SingDialog(mContext, mTitle);
        }
    }
}
