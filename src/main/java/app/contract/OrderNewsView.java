/*
 * View contract for an order news screen. It receives a list of NewsEntity, an OrderDetailBean and
 * a NullBean status result, plus a data-free callback that ends a news refresh.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.NewsEntity;
import com.cyvitec.online_store.mvp.model.entity.NullBean;
import com.cyvitec.online_store.mvp.model.entity.OrderDetailBean;

import java.util.List;

public interface OrderNewsView extends IView {

    /**
     * 显示动态信息
     * @param newsList
     */
    void showNews(List<NewsEntity> newsList);

    /**
     * 动态刷新结束
     */
    void finishRefresh();

    /**
     * 显示订单状态
     * @param bean
     */
    void showNullResult(NullBean bean);
    /**
     * 显示订单详情
     * @param orderDetailBean
     */
    void showOrderDetail(OrderDetailBean orderDetailBean);


}
