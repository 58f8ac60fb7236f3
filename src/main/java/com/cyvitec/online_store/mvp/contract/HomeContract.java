package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.Home;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Contract for the home page data and unread message count.
 */
public interface HomeContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getHomeInfoSuccess(Home home);

        void getHomeInfoFail(String message);

        /**
         * The map holds unread message counts as Integer values.
         */
        void getUnReadMsgCountSuccess(Map<String, Integer> map);

        void getUnReadMsgCountFail();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<Home> getHomeInfo(Map<String, String> map);

        /**
         * Takes no parameters.
         */
        Observable<Map<String, Integer>> getUnReadMsgCount();
    }

    /**
     * View of one home tab's commodity feed (HomeCommodityFragment).
     */
    interface HomeCommodityView extends IView {
        void showCommodityPage(PageInfo<HomeTabItem> pageInfo);

        void showLoadMoreError();
    }

    /**
     * Data source of a home tab's commodity feed: the default list, or the list of one position.
     */
    interface HomeCommodityDataSource extends IModel {
        Observable<PageInfo<HomeTabItem>> loadHomeTabs(Map<String, Object> map);

        Observable<PageInfo<HomeTabItem>> loadMoreHomeTabs(Map<String, Object> map);
    }
}
