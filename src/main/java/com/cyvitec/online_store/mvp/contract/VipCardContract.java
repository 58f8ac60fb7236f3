/*
 * Declares a screen whose model fetches QR code data as an RxJava Observable of a String-to-Object
 * map. The view receives that map whole on success, or a call to a no-argument failure callback.
 */
package com.cyvitec.online_store.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.Map;

/**
 * ================================================
 * 展示 {@link IModel} 和 {@link IView} 的契约类
 */
public interface VipCardContract {

    //对于经常使用的关于UI的方法可以定义到IBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getQRCodeSuccess(Map<String, Object> qrCodeInfo);

        void getQRCodeFail();
    }

    //Model层定义接口,外部只需关心Model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends IModel {

        Observable<Map<String, Object>> getQRCode();
    }
}
