/*
 * Hides one view and shows another, either at once or with animations from a ViewAnimProvider,
 * using DefaultAnimationPair when none is given. Passing the same view twice does nothing, and
 * either view may be null.
 */
package app.util;

import android.view.View;
import android.view.animation.Animation;

import app.commodity.view.DefaultAnimationPair;
import com.cyvitec.online_store.mvp.ui.widget.ViewAnimProvider;

/**
 * 在两个视图之间切换显示
 */
public class ViewSwitcher {
    public static void switchViews(boolean anim, ViewAnimProvider anims,final View viewHide,View viewShow){
        if(viewHide == viewShow){
            return;
        }
        if(anim){
            if(anims == null){
                anims = new DefaultAnimationPair();
            }
            Animation animHide = anims.showAnimation();
            Animation animShow = anims.hideAnimation();
            if(viewHide != null){
                // Without a hide animation the view goes at once; with one, GONE is set only in
                // onAnimationEnd so the view stays drawn while it animates out.
                if(animHide == null){
                    viewHide.setVisibility(View.GONE);
                }else {
                    animHide.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            viewHide.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // fillAfter false leaves no end transform on the view once the animation
                    // finishes.
                    animHide.setFillAfter(false);
                    viewHide.startAnimation(animHide);

                }
            }
            if(viewShow != null){
                // The incoming view is made visible before its animation starts, since a view that
                // is not visible is not drawn while animating.
                if(viewShow.getVisibility() != View.VISIBLE){
                    viewShow.setVisibility(View.VISIBLE);
                }
                if(animShow != null){
                    animShow.setFillAfter(false);
                    viewShow.startAnimation(animShow);
                }
            }

        }else {
            if(viewHide != null){
                viewHide.setVisibility(View.GONE);
            }
            if(viewShow != null){
                viewShow.setVisibility(View.VISIBLE);
            }
        }
    }
}
