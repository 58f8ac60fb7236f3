/*
 * Marker model contract declaring nothing beyond the MVPArms IModel base.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface SimpleModel extends IModel {
}
