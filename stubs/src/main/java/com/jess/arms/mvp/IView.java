/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.mvp;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;

/** The view side of MVP. Every method has a default so views write only the ones they change. */
public interface IView {
    default void showLoading() {
    }

    default void hideLoading() {
    }

    /** Default: a short toast on the top activity (or the application). */
    default void showMessage(@NonNull String message) {
        Activity top = AppManager.getAppManager().getTopActivity();
        if (top != null) {
            ArmsUtils.makeText(top, message);
        } else if (AppManager.getAppManager().getApplication() != null) {
            ArmsUtils.makeText(AppManager.getAppManager().getApplication(), message);
        }
    }

    default void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /** Default: finishes the view when it is an activity, or the activity hosting it when it is a fragment. */
    default void killMyself() {
        if (this instanceof Activity) {
            ((Activity) this).finish();
        } else if (this instanceof androidx.fragment.app.Fragment) {
            Activity activity = ((androidx.fragment.app.Fragment) this).getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
