/*
 * Logs each activity lifecycle step at debug level through Timber, one line per callback made of
 * the activity's toString and the step name; it changes no state.
 */
package lib.store.app.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import timber.log.Timber;

/**
 * 框架注入的 Activity 生命周期回调：只记录各个生命周期步骤，便于排查页面跳转问题。
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Lines appear only once a Timber tree is planted, as LogUtils.init does;
        // savedInstanceState is ignored, so a recreated activity logs like a fresh one.
        Timber.d(activity.toString() + " - onActivityCreated");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Timber.d(activity.toString() + " - onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Timber.d(activity.toString() + " - onActivityResumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Timber.d(activity.toString() + " - onActivityPaused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Timber.d(activity.toString() + " - onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Logging only; nothing is added to outState.
        Timber.d(activity.toString() + " - onActivitySaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Timber.d(activity.toString() + " - onActivityDestroyed");
    }
}
