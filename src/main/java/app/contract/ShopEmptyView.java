/*
 * View contract that adds no members beyond the IView interface.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface ShopEmptyView extends IView {
}
