package app.commodity.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvitec.online_store.R;

/**
 * 提示开启定位服务的确认弹框：“去设置”与“取消”两个按钮，点外部不关闭。
 * 按钮回调不会自动关闭弹框，由调用方在回调里 dismiss。
 */
public class ConfirmDialogBuilder extends Dialog {

    public final View.OnClickListener confirmListener;
    public final View.OnClickListener cancelListener;

    public ConfirmDialogBuilder(@NonNull Context context, View.OnClickListener confirmListener,
                                View.OnClickListener cancelListener) {
        super(context, R.style.MessageDialogTheme);
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        public final Context context;
        public View.OnClickListener confirmListener;
        public View.OnClickListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmListener(View.OnClickListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(View.OnClickListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public ConfirmDialogBuilder build() {
            return new ConfirmDialogBuilder(context, confirmListener, cancelListener);
        }
    }

    public ConfirmDialogBuilder display() {
        show();
        return this;
    }

    public boolean isDialogShowing() {
        return isShowing();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_input_layout);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        TextView titleView = findViewById(R.id.title_textview);
        TextView messageView = findViewById(R.id.message_textview);
        EditText editText = findViewById(R.id.password_edittext);
        Button confirmButton = findViewById(R.id.button_positive);
        Button cancelButton = findViewById(R.id.button_negative);

        titleView.setText("提示");
        messageView.setText("定位服务未开启，请在系统设置中开启定位服务");
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        confirmButton.setText("去设置");
        cancelButton.setText("取消");

        confirmButton.setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onClick(v);
            } else {
                dismiss();
            }
        });
        cancelButton.setOnClickListener(v -> {
            if (cancelListener != null) {
                cancelListener.onClick(v);
            } else {
                dismiss();
            }
        });
    }
}
