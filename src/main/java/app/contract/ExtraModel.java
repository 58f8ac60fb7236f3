/*
 * Marker model contract adding no methods to the MVPArms IModel base.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface ExtraModel extends IModel {

}
