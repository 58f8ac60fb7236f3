/*
 * View contract with one callback that receives a loaded InvoiceBean.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.InvoiceBean;

public interface InvoiceView extends IView {
    void showInvoice(InvoiceBean invoiceBean);
}
