/* Plain stand-in for JiaoZiVideoPlayer (host video player, not rebuilt): a plain FrameLayout that plays nothing. */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A video player view that shows nothing and never plays. The app calls two statics under the
 * short names of a shrunk build: {@link #H()} in onPause (release every player) and {@link #j()}
 * when a banner leaves a video slot; with no playback here both do nothing.
 */
public class JZVideoPlayer extends FrameLayout {

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Releases every player (called from the screens' onPause). Nothing plays here. */
    public static void H() {
    }

    /** Stops the video behind a banner that moved to an image. Nothing plays here. */
    public static void j() {
    }
}
