package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Model for order news; every call also takes an isRefresh flag beside its own arguments.
 */
public interface OrderNewsModel extends IModel {
    /**
     * 请求订单状态
     * @param id
     * @param isRefresh
     * @return
     */
    Observable<NullBean> requestStatus(String id, boolean isRefresh);
    /**
     * 请求订单详情
     * @param id
     * @param isRefresh
     * @return
     */
    Observable<OrderDetailBean> requestOrderDetail(String id, boolean isRefresh);

    /**
     * 请求动态信息
     * @param params
     * @param isRefresh
     * @return
     */
    Observable<PageInfo<NewsEntity>> requestNewsPage(Map params, boolean isRefresh);
}
