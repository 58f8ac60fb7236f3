/*
 * Gives PictureSelector one shared image loader: every preview picture is fetched with Glide, and
 * the same default drawable is shown while it loads and if it fails.
 */
package com.cyvitec.online_store.mvp.ui.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.cyvitec.online_store.R;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * 图片选择器的图片加载引擎: PictureSelector loads the pictures of its preview through Glide here.
 */
public class PictureImageEngine implements ImageEngine {

    /**
     * volatile so a thread that sees a non-null instance also sees it fully built.
     */
    private static volatile PictureImageEngine instance;

    private PictureImageEngine() {
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second null
     * check inside it stops two threads that both passed the first check from each building one.
     */
    public static PictureImageEngine getInstance() {
        if (instance == null) {
            synchronized (PictureImageEngine.class) {
                if (instance == null) instance = new PictureImageEngine();
            }
        }
        return instance;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.drawable.icon_default_image).error(R.drawable.icon_default_image).into(imageView);
    }
}
