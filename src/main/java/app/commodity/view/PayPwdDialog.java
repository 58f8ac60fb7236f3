/*
 * Shows a payment-password dialog with a title, a balance label, an error line and a
 * PasswordInputView. When the input reports that entry is complete, the text is RSA-encrypted with
 * a fixed public key and passed to the PayPwdListener, and any later edit hides the error line.
 * Callers set a listener and call show, then use showError, clearInput or dismiss according to the
 * verification result. The settings button opens SetPayPwdActivity.
 */
package app.commodity.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.CommonUtils;
import app.util.RsaUtils;
import app.util.SystemUtils;

import com.cyvitec.online_store.R;
import com.cyvitec.online_store.mvp.ui.activity.SetPayPwdActivity;
import com.cyvitec.online_store.mvp.ui.widget.PasswordInputView;

public class PayPwdDialog implements View.OnClickListener {
    public Context context;
    public Dialog dialog;
    public TextView titleView;
    public TextView balanceView;
    public TextView errorView;
    public PasswordInputView passwordInput;
    public PayPwdListener listener;
    public View contentView;

    public PayPwdDialog(Context context, String title, String balance) {
        this.context = context;
        this.dialog = new Dialog(context, R.style.dialog_NoTitle_Cancelable);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_payment_password, null);
        titleView = contentView.findViewById(R.id.title);
        titleView.setText(title);
        balanceView = contentView.findViewById(R.id.price);
        // The balance string is inserted into a fixed label exactly as given, with no formatting.
        balanceView.setText("示例支付(可用余额" + balance + "元)");
        errorView = contentView.findViewById(R.id.tv_error_info);
        passwordInput = contentView.findViewById(R.id.password);
        contentView.findViewById(R.id.cancel_btn).setOnClickListener(this);
        contentView.findViewById(R.id.setting_btn).setOnClickListener(this);
        dialog.setContentView(contentView);
        dialog.setCanceledOnTouchOutside(false);
        passwordInput.setmInputOverListener(new PasswordInputView.InputOverListener() {
            @Override
            public void onInputOver(String content) {
                try {
                    // If encryption throws, the exception is only printed and the listener is not
                    // called; if no listener has been set, the resulting NullPointerException is
                    // caught by the same block.
                    String encrypt = RsaUtils.encrypt(content,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDM2rx6lmhrVtkyg/nsqDgYohmpLXtF7xK6gZWxNWaCe5CS784/2kpMuI7QSPsN1ibKpgeZrEtXBzh4Qwu3GW45mkh7BkrZFeAImD3SbGZVZx6FBisl8s0cUH2zJysj0hP9n27SDu0fDOZnvfRq7g0Xf2LLByD62r8TGOmgYIB2gQIDAQAB");
                    listener.onComplete(encrypt);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onInputChange() {
                // Any edit made after an error hides the error text again.
                errorView.setVisibility(View.GONE);
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Only the window height is fixed, at 300dp converted to pixels; the other window
        // attributes keep their current values.
        params.height = CommonUtils.dipToPx(context, 300);

        window.setAttributes(params);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void clearInput() {
        // Clearing the text and hiding the keyboard lets the user retry without closing the
        // dialog.
        passwordInput.setText("");
        SystemUtils.hideKeyboard(passwordInput);
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void showError(String errorMsg, boolean noneTime) {
        // The wrong entry is cleared first; when noneTime is true the field is also locked with a
        // red border, and no method of this class enables it again.
        passwordInput.setText("");
        errorView.setText(errorMsg);
        errorView.setVisibility(View.VISIBLE);
        if (noneTime) {
            passwordInput.setBorderColor(Color.RED);
            passwordInput.setEnabled(false);
        }
    }

    public void setListener(PayPwdListener listener) {
        // The listener must be set before input can complete, because onInputOver calls it
        // directly.
        this.listener = listener;
    }


    public void show() {
        // Context must be an Activity, or the cast below fails with ClassCastException; the
        // soft-input mode asks for the keyboard once the field has focus.
        passwordInput.setText("");
        dialog.show();
        passwordInput.requestFocus();
        ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_btn) {
            // Both buttons hide the keyboard before the dialog closes.
            SystemUtils.hideKeyboard(passwordInput);
            dismiss();

        } else if (id == R.id.setting_btn) {
            SystemUtils.hideKeyboard(passwordInput);
            // The dialog is dismissed after the settings screen is launched.
            context.startActivity(new Intent(context, SetPayPwdActivity.class));
            dismiss();
        }
    }

    public interface PayPwdListener {
        void onComplete(String content);
    }

}
