/*
 * View contract showing a FlashListBean list, or an error message string.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.FlashListBean;

import java.util.List;

public interface FlashView extends IView {
  void showFlashList(List<FlashListBean> flashListBeans);

  void showError(String msg);
}
