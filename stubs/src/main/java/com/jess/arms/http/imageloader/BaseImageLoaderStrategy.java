/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.imageloader;

/** How images are loaded; the app names one in its GlobalConfigModule (its screens load images with Glide directly). */
public interface BaseImageLoaderStrategy {
}
