/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.tools;

import android.content.Context;

import com.luck.picture.lib.config.PictureConfig;

import java.io.File;
import java.util.Locale;

/** The folder where picked pictures are copied/compressed, and its cleaning. */
public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) base = context.getCacheDir();
        File dir = new File(base, "picture_selector");
        if (!dir.exists()) dir.mkdirs();
        return dir;
    }

    /** Deletes every cached file. */
    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) file.delete();
    }

    /** Deletes the cached files of one media type (PictureConfig.TYPE_*). */
    public static void deleteCacheDirFile(Context context, int type) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            if (typeOf(file.getName()) == type) file.delete();
        }
    }

    private static int typeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")) return PictureConfig.TYPE_VIDEO;
        if (lower.endsWith(".mp3") || lower.endsWith(".amr") || lower.endsWith(".m4a")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }
}
