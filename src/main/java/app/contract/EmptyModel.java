/*
 * Model contract that adds no members beyond the IModel interface.
 */
package app.contract;

import com.jess.arms.mvp.IModel;

public interface EmptyModel extends IModel {
}
