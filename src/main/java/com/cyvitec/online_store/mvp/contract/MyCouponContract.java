/*
 * Declares a paged coupon list screen. The model takes a MyCouponPageRequest and emits a PageInfo
 * of MyCouponEntity, and the view receives one page's list together with a refresh flag and a
 * more-pages flag.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.MyCouponEntity;
import com.cyvitec.online_store.mvp.model.entity.MyCouponPageRequest;
import com.cyvitec.online_store.mvp.model.entity.PageInfo;

import io.reactivex.Observable;

import java.util.List;

public interface MyCouponContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView  {
        void setCompleted();

        void showMyCouponPage(boolean isRefresh, List<MyCouponEntity> list, boolean hasMore);
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {

        Observable<PageInfo<MyCouponEntity>> queryXdUserCouponList(MyCouponPageRequest request);
    }
}
