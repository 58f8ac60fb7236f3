package com.cyvitec.online_store.mvp.ui.widget;

import android.view.animation.Animation;

/**
 * 兼容所有View动画提供接口
 * <p>
 * ViewAnimProvider is compatible for all view animation provideing interface
 */

public interface ViewAnimProvider {

    /**
     * 自定义view显示动画
     */
    Animation showAnimation();

    /**
     * 自定义view隐藏动画
     */
    Animation hideAnimation();
}
