package com.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * 图片加载抽象，具体实现（如 GlideImageLoader）通过 ImageSelector.setImageLoader 注册。
 */
public interface ImageLoader {
    /**
     * Loads url as a bitmap for the given fragment and reports through callback.
     */
    void loadBitmap(Fragment fragment, String url, ImageLoadCallback<Bitmap> callback);

    /**
     * Needs only a Context, unlike the loads, because the memory cache is not tied to a fragment.
     */
    void clearMemoryCache(@NonNull Context context);

    void pauseRequests(@NonNull Fragment fragment);
}
