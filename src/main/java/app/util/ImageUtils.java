package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyvitec.online_store.R;

import java.io.ByteArrayOutputStream;

/**
 * 图片加载与压缩工具。
 */
public class ImageUtils {

    /**
     * The bitmap as JPEG bytes at full quality.
     */
    public static byte[] compressBitmap(Bitmap bitmap) {
        return compressBitmap(bitmap, 100);
    }

    /**
     * The bitmap as JPEG bytes at the given quality (0-100); an empty array for null.
     */
    public static byte[] compressBitmap(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            // An empty array, not null, so callers can read its length without a null check.
            return new byte[0];
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality outside 0-100 is clamped: 120 becomes 100 and -5 becomes 0.
        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(0, Math.min(100, quality)), out);
        return out.toByteArray();
    }

    /**
     * Loads url into the view with the default picture as placeholder and on error. Does nothing
     * for a finished activity, where Glide would refuse the request.
     */
    public static void load(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null) {
            return;
        }
        // Both states are checked, since a destroyed activity is not always reported as finishing.
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            // An empty url shows the default picture at once, with no Glide request.
            imageView.setImageResource(R.drawable.image_default);
            return;
        }
        // ALL caches both the downloaded source and the resized result on disk.
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.image_default)
                .error(R.drawable.image_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
}
