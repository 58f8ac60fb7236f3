/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.config;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

/** Options of the current pick, kept from forResult until the result is read. */
public final class PictureSelectionConfig {
    public PictureWindowAnimationStyle windowAnimationStyle;
    public ImageEngine imageEngine;
    public int maxSelectNum = 9;
    public boolean isCompress;
    public int compressQuality = 80;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    public int minimumCompressSize = 100;
    /** Application context of the screen that asked, used to copy and compress the result. */
    public Context appContext;

    private static PictureSelectionConfig instance = new PictureSelectionConfig();

    private PictureSelectionConfig() {
    }

    public static PictureSelectionConfig getInstance() {
        return instance;
    }

    public static PictureSelectionConfig getCleanInstance() {
        instance = new PictureSelectionConfig();
        return instance;
    }
}
