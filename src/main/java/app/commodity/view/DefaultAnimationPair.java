package app.commodity.view;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.cyvitec.online_store.mvp.ui.widget.ViewAnimProvider;

/**
 * Cross-fade: ViewSwitcher plays showAnimation on the view being hidden, so it fades out, and
 * hideAnimation on the view being shown, so it fades in. New instances each call, since an
 * Animation keeps its listener and state.
 */
public class DefaultAnimationPair implements ViewAnimProvider {

    /**
     * Milliseconds, shared by both halves so the outgoing and incoming views finish fading
     * together.
     */
    private static final long DURATION = 200;

    @Override
    public Animation showAnimation() {
        Animation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(DURATION);
        return fadeOut;
    }

    @Override
    public Animation hideAnimation() {
        // Starts at alpha 0, so the incoming view is invisible on its first frame.
        Animation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(DURATION);
        return fadeIn;
    }
}
