/*
 * Marker view contract adding no methods to the MVPArms IView base.
 */
package app.contract;

import com.jess.arms.mvp.IView;

public interface EmptyView extends IView {

}
