/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.imageloader.glide;

import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

/** The Glide strategy the app names in its GlobalConfigModule. */
public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy {
}
