package com.cyvitec.online_store.app.utils;

/**
 * 大图测高
 * 高 = 图片实际高/图片实际宽 * 需求宽
 */
public class ImageViewUtil {

    /**
     * Keeps the aspect ratio, so 800x400 at width 360 gives 180. Truncation rounds down, and an
     * imgWidth of 0 is not guarded against.
     */
    public static int getHeight(int imgWidth, int imgHeight, int requestWidth) {
        //图片实际高/图片实际宽 * 需求宽
        int height = (int) (requestWidth * ((float) imgHeight / imgWidth));
        return height;
    }
}
