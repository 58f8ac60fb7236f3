/*
 * View contract whose only callback, showEmpty, takes no arguments.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView3 extends IView {
    void showEmpty();
}
