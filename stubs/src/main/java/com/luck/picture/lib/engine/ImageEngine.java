/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/** Image loader the app passes to loadImageEngine; the preview screen loads each picture through it. */
public interface ImageEngine {
    /**
     * The library's ImageEngine declares more loaders than this one.
     */
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
