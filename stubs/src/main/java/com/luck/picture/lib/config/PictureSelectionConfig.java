/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.config;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

/** Options of the current pick, kept from forResult until the result is read. */
public final class PictureSelectionConfig {
    public int chooseMode = PictureConfig.TYPE_IMAGE;
    public int themeStyleId;
    public PictureParameterStyle style;
    public PictureCropParameterStyle cropStyle;
    public PictureWindowAnimationStyle windowAnimationStyle;
    public ImageEngine imageEngine;
    public boolean isOriginalControl;
    public boolean isWeChatStyle;
    public int maxSelectNum = 9;
    public int imageSpanCount = 4;
    public boolean isNotPreviewDownload;
    public boolean isSingleDirectReturn;
    public int selectionMode = PictureConfig.MULTIPLE;
    public boolean enablePreview = true;
    public boolean isCamera = true;
    public boolean zoomAnim = true;
    public float sizeMultiplier = 0.5f;
    public String outPutCameraPath;
    public boolean enableCrop;
    public boolean isCompress;
    public int compressQuality = 80;
    public int overrideWidth;
    public int overrideHeight;
    public boolean hideBottomControls;
    public boolean isGif;
    public boolean openClickSound;
    public List<LocalMedia> selectionMedias = new ArrayList<>();
    public boolean previewEggs;
    public int cropCompressQuality = 90;
    public int minimumCompressSize = 100;
    public boolean synOrAsy = true;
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
