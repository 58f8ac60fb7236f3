/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.imageloader;

import android.widget.ImageView;

/** What to load and where: a url (or anything Glide can load) into an image view, with placeholders. */
public class ImageConfig {
    protected Object url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;

    public ImageConfig(Object url, ImageView imageView, int placeholder, int errorPic) {
        this.url = url;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.errorPic = errorPic;
    }

    public Object getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public int getPlaceholder() {
        return placeholder;
    }

    public int getErrorPic() {
        return errorPic;
    }
}
