/*
 * Callback through which a loader reports the start of a load, a failure with an optional error
 * image, and success with the result.
 */
package com.image.loader;

import android.graphics.drawable.Drawable;

/**
 * 图片加载回调：开始、失败（可能带错误占位图）、成功（加载结果）。
 */
public interface ImageLoadCallback<T> {
    void onLoadStarted();

    void onLoadFailed(Drawable errorDrawable);

    void onLoadSuccess(T result);
}
