/*
 * Declares a settings screen whose model logs out and checks for an app update by version string,
 * both as RxJava Observables. getLogout emits a String that matches successData's argument, and
 * getAppUpdate emits the VersionBean that successAppUpdate takes.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyvitec.online_store.mvp.model.entity.VersionBean;

import io.reactivex.Observable;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 * <p>
 * ================================================
 */
public interface SettingContract {
    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        void successData(String entityRootBean);
        //网络请求是否成功
        void failData(String msg);

        //更新获取数据
        void successAppUpdate(VersionBean versionBean);
    }
    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {

        //退出登录请求接口
        Observable<String> getLogout(boolean isStart);

        //更新检测请求
        Observable<VersionBean> getAppUpdate(String version,boolean isStart);
    }
}
