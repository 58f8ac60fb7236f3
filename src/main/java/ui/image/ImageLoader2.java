/*
 * Static helpers that load an image URL into an ImageView with Glide, caching all data on disk.
 * Most variants treat the view's tag as the URL last requested for it and skip the request when
 * the same URL comes again, which avoids reloads when views are rebound. A null URL is always sent
 * to Glide, so the placeholder is shown.
 */
package ui.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cyvitec.online_store.R;

public class ImageLoader2 {

    /**
     * base load
     */

    public static void loadImage(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_placeholder);
        // A null URL always loads (showing the placeholder) and clears the tag.
        if (url == null) {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
        } else if (!url.equals(imageView.getTag())) {
            // Clearing the tag before into() and setting it after leaves the tag naming the URL
            // whose request was last started.
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
            imageView.setTag(url);
        }

    }

    /**
     * 提供占位置参数的load
     */

    public static void loadImageWithPlaceholder(Context context, ImageView imageView, String url,int resId) {
        RequestOptions options = new RequestOptions();
        options.placeholder(resId);

        // Unlike loadImage, a null URL here does not clear the tag.
        if (url == null) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
        } else if (!url.equals(imageView.getTag())) {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
            imageView.setTag(url);
        }

    }

    /**
     * Same tag check as loadImage, but the request runs at the given Glide priority.
     */
    public static void loadImageWithPriority(Context context, ImageView imageView, String url, Priority priority) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_placeholder);

        if (url == null) {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).priority(priority).apply(options).into(imageView);
        } else if (!url.equals(imageView.getTag())) {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).priority(priority).apply(options).into(imageView);
            imageView.setTag(url);
        }
    }

    /**
     * 提供无占位置参数的load
     */

    public static void loadImageNoPlaceholder(Context context, ImageView imageView, String url) {
        // Empty options, so no placeholder is shown while loading.
        RequestOptions options = new RequestOptions();

        if (url == null) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
        } else if (!url.equals(imageView.getTag())) {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
            imageView.setTag(url);
        }
    }

    /**
     * Always starts a request and ignores the tag, but still records the URL so the tag-checking
     * variants see it.
     */
    public static void loadImageForced(Context context, ImageView imageView, String url) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.default_placeholder);

        if (url == null) {
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
        } else  {
            imageView.setTag(null);
            Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(options).into(imageView);
            imageView.setTag(url);
        }
    }

}
