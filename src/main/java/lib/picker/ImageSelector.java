/*
 * Process-wide singleton holding the image loader registered at start; getInstance creates it
 * lazily with double-checked locking.
 */
package lib.picker;

import com.image.loader.ImageLoader;

/**
 * 图片选择入口：App 启动时在此注册图片加载器（目前没有页面读取它）。
 */
public class ImageSelector {
    /**
     * volatile, so a thread outside the lock sees a fully built instance.
     */
    private static volatile ImageSelector instance;

    private ImageLoader imageLoader;

    private ImageSelector() {
    }

    public static ImageSelector getInstance() {
        if (instance == null) {
            synchronized (ImageSelector.class) {
                if (instance == null) {
                    instance = new ImageSelector();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces any loader set before.
     */
    public ImageSelector setImageLoader(ImageLoader imageLoader) {
        // Passing null clears it.
        this.imageLoader = imageLoader;
        return this;
    }
}
