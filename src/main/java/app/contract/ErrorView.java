/*
 * View contract with one callback that receives an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ErrorView extends IView {
    void showErrorMessage(String s);
}
