/*
 * Model contract that fetches an InvoiceBean for an order id, together with an isInvoice flag.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;

import io.reactivex.Observable;

public interface InvoiceModel extends IModel {
   Observable<InvoiceBean> fetchInvoice(String orderId, boolean isInvoice);
}
