/*
 * Model contract for the home screen that returns each result as an RxJava Observable. Home data
 * comes from a String-valued map. A PageInfo page of HomeTabItem and a ResponseInfo come from
 * Object-valued maps. A String-to-Integer map of tab counts needs no parameters.
 */
package app.contract;

import com.jess.arms.mvp.IModel;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeModel2 extends IModel {
    /**
     * 请求首页数据
     * @param lat 请求参数
     * @return
     */
    Observable<Home> fetchHome(Map<String ,String> lat);

    /**
     * 获取首页商品
     * @param params
     * @return
     */
    Observable<PageInfo<HomeTabItem>> fetchHomeTabs(Map<String, Object> params);

    /**
     * 获取定位城市
     * @return
     */
    Observable<ResponseInfo> fetchResponse(Map<String, Object> params);
    /**
     * 获取Tab Counts
     * @return
     */
    Observable<Map<String, Integer>> fetchTabCounts();
}
