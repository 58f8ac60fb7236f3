/*
 * View contract adding one argument-free refreshView callback to IView.
 */
package app.contract;

import com.jess.arms.mvp.IView;

// 重新加载界面的抽象
public interface ReloadView extends IView {
  void refreshView();
}
