package app.commodity.view;

import android.view.animation.Animation;

/**
 * A pair of animations for switching between two views (see app.util.ViewSwitcher, which plays
 * getShowAnimation on the view going away and getHideAnimation on the view coming in).
 * Either may be null for "no animation".
 */
public interface AnimationPair {
    Animation getShowAnimation();

    Animation getHideAnimation();
}
