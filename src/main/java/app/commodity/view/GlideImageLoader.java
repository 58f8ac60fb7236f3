/*
 * Adapts the ImageLoader interface to Glide. loadBitmap decodes a URL into a Bitmap using the
 * shared options and passes Glide's target callbacks on to an ImageLoadCallback, while the other
 * two methods clear Glide's memory cache and pause a fragment's requests.
 */
package app.commodity.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.image.loader.ImageLoadCallback;
import com.image.loader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import com.cyvitec.online_store.R;

public class GlideImageLoader implements ImageLoader {
    /**
     * Center-crops the image, uses one placeholder drawable both while loading and on error, and
     * requests high priority; since the field is public and mutable, any change to it affects
     * every later load through this instance.
     */
    public RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(R.drawable.ic_image_placeholder)
            .error(R.drawable.ic_image_placeholder)
            .priority(Priority.HIGH);

    @Override
    public void loadBitmap(Fragment fragment, String url, final ImageLoadCallback<Bitmap> callback) {
        // Glide.with(fragment) binds the request to the fragment's lifecycle, so the anonymous
        // target only receives callbacks while that lifecycle allows.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // The error drawable passed on here is the one configured through
                        // options.error.
                        callback.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        callback.onLoadStarted();

                    }

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callback.onLoadSuccess(resource);
                    }
                });
    }

    @Override
    public void clearMemoryCache(@NonNull Context context) {
        // Clears only Glide's in-memory cache; the disk cache is left as it is.
        Glide.get(context).clearMemory();

    }

    @Override
    public void pauseRequests(@NonNull Fragment fragment) {
        // Calling onStop on the fragment's RequestManager pauses its running and queued requests;
        // no method of this class resumes them.
        Glide.with(fragment).onStop();
    }
}
