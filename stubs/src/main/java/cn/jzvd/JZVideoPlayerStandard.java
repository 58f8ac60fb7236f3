/* Plain stand-in for JiaoZiVideoPlayer (host video player, not rebuilt): a plain FrameLayout that plays nothing. */
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

/** The standard player view with the app's two extras: a sound switch and an end-of-play callback. */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    /** Told when a video has finished; with no playback here it is never called. */
    public interface Callback {
        void onResult(Object result);
    }

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The sound setting the screen chose (0 = muted); nothing plays here. */
    public void setSoundBtn(int sound) {
    }

    /** Nothing plays here, so the callback is never called. */
    public void setCallback(Callback callback) {
    }
}
