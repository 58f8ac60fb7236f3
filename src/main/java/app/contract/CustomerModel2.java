/*
 * Model contract loading a CustomerDetailBean by string id, with an updateDB flag passed through.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CustomerDetailBean;

import io.reactivex.Observable;

public interface CustomerModel2 extends IModel {
  Observable<CustomerDetailBean> getCustomerDetail(String id, boolean updateDB);
}
