/*
 * View contract with a data-free empty-state callback and a hint message callback.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ToastView extends IView {
    /**
     * 内容为空
     */
    void showEmptyState();

    /**
     * 显示提示消息
     * @param message
     */
    void showHint(String message);
}
