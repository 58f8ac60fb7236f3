/* Stand-in for PictureSelector 2.x: a small working replacement written from this app's calls, not the library's code. */
package com.luck.picture.lib.config;

/** Request code, selection modes and media types. */
public final class PictureConfig {
    public static final int CHOOSE_REQUEST = 188;
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureConfig() {
    }
}
