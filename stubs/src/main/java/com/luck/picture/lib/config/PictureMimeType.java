/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.config;

import android.text.TextUtils;

/** Media kinds: ofImage() for openGallery, getMimeType(String) maps a MIME type to PictureConfig.TYPE_*. */
public final class PictureMimeType {
    private PictureMimeType() {
    }

    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }

    public static int getMimeType(String mimeType) {
        if (TextUtils.isEmpty(mimeType)) return PictureConfig.TYPE_IMAGE;
        if (mimeType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
        if (mimeType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }
}
