/*
 * MVP contract for a home tab's commodity list: two Model queries return the same paged
 * PageInfo<HomeTabItem> type, both shown through showCommodities, and loadFaild takes no
 * arguments.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.HomeTabItem;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.Map;

public interface HomeCommodityContract {
    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void showCommodities(PageInfo<HomeTabItem> data);

        void loadFaild();
    }

    //Model层定义接口,外部只需关心Model返回的Observable对象,无需关心内部细节
    interface Model extends IModel {
        Observable<PageInfo<HomeTabItem>> getTabAllCommodities(Map<String, Object> map);
        /**
         * Has the same signature and result type as getTabAllCommodities, so a caller can switch
         * between them freely.
         */
        Observable<PageInfo<HomeTabItem>> getTabCommodities(Map<String, Object> map);
    }
}
