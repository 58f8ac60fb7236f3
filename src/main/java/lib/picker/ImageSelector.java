package lib.picker;

import com.image.loader.ImageLoader;

/**
 * 图片选择入口：持有 App 启动时注册的图片加载器，供选图页面加载缩略图。
 */
public class ImageSelector {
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
        this.imageLoader = imageLoader;
        return this;
    }

    /**
     * Null until App registers one.
     */
    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
