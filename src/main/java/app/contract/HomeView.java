/*
 * View contract for the home screen whose payload types match those HomeModel2 returns: Home data,
 * a PageInfo page of HomeTabItem, a ResponseInfo and a String-to-Integer map of tab counts. It
 * also has an error message callback and a data-free callback that finishes loading.
 */
package app.contract;

import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;
import com.cyvitec.online_store.mvp.model.entity.ResponseInfo;

import java.util.Map;

public interface HomeView extends IView {
    /**
     * 定位错误
     * @param errorMsg
     */
    void showHomeError(String errorMsg);
    /**
     * 首页数据
     * @param lat
     */
    void showHome(Home lat);
    /**
     * 展示首页商品
     * @param pager
     */
    void showHomeTabs(PageInfo<HomeTabItem> pager);
    /**
     * 定位成功
     * @param cityInfo
     */
    void showResponse(ResponseInfo cityInfo);
    /**
     * 完成加载
     */
    void finishLoading();
    /**
     * 展示Tab数量
     * @param tabCounts
     */
    void showTabCounts(Map<String, Integer> tabCounts);
}
