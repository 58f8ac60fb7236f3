/* Stand-in for ZoomPreviewPicture (com.previewlibrary): a small working replacement written from this app's calls, not the library's code. */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

/** A picture to preview: its URL and the on-screen bounds of its thumbnail. */
public interface IThumbViewInfo extends Parcelable {
    String getUrl();

    Rect getBounds();
}
