/*
 * Makes a fixed location-services prompt: callers set both listeners on Builder, then build and
 * display it.
 */
package app.commodity.view;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 提示开启定位服务的确认弹框：“去设置”与“取消”两个按钮，点外部不关闭。
 * 按钮回调不会自动关闭弹框，由调用方在回调里 dismiss。
 */
public class ConfirmDialogBuilder extends InputDialog {

    public ConfirmDialogBuilder(@NonNull Context context, ConfirmListener confirmListener,
                                CancelListener cancelListener) {
        super(context, "提示", "定位服务未开启，请在系统设置中开启定位服务", "去设置", confirmListener,
                "取消", cancelListener, null, 0, 0, 0, true, false);
        // Not cancelable, so neither the back key nor an outside touch closes it; only a dismiss
        // call from the listeners can.
        setCancelable(false);
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder extends InputDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        public Builder setConfirmListener(ConfirmListener listener) {
            this.confirmListener = listener;
            return this;
        }

        public Builder setCancelListener(CancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        @Override
        public ConfirmDialogBuilder build() {
            // Only the context and the two listeners are passed on; the title, message and button
            // texts are fixed by the constructor.
            return new ConfirmDialogBuilder(context, confirmListener, cancelListener);
        }
    }

    @Override
    public ConfirmDialogBuilder display() {
        // Returns this, so a build().display() chain still yields the dialog for a later dismiss.
        show();
        return this;
    }

    public boolean isDialogShowing() {
        return isShowing();
    }
}
