/*
 * Callback with one method for confirming and one for cancelling.
 */
package app.util;

/**
 * 确认 / 取消回调。
 */
public interface ActionCallback {
    void onConfirm();

    void onCancel();
}
