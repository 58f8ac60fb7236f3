/*
 * Model contract with one call that yields a CustomerBean through an RxJava Observable.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.CustomerBean;

import io.reactivex.Observable;

public interface CustomerModel3 extends IModel {
    Observable<CustomerBean> loadCustomer(boolean showLoading);
}
