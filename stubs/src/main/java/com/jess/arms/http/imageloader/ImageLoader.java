/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.imageloader;

/** The app component's image loader: the presenters are handed one, none of them loads through it. */
public final class ImageLoader {
}
