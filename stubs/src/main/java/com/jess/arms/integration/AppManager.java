/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps the app's live activities in creation order (fed by the ActivityLifecycleCallbacks that
 * {@link #init(Application)} registers), knows the resumed one, and finishes them on demand.
 */
public final class AppManager {
    private static volatile AppManager sAppManager;

    private final List<Activity> mActivityList = new LinkedList<>();
    private Application mApplication;
    private Activity mCurrentActivity;
    private final Application.ActivityLifecycleCallbacks mTracker = new Tracker();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /** Binds the manager to the application and starts tracking its activities (once per application). */
    public AppManager init(@NonNull Application application) {
        synchronized (this) {
            if (mApplication == application) {
                return this;
            }
            if (mApplication != null) {
                mApplication.unregisterActivityLifecycleCallbacks(mTracker);
            }
            mApplication = application;
            mActivityList.clear();
            mCurrentActivity = null;
        }
        // The manager registers its own lifecycle callbacks here, so the activity list fills
        // without outside calls; MVPArms instead keeps the list through addActivity and
        // removeActivity calls from its framework ActivityLifecycle.
        application.registerActivityLifecycleCallbacks(mTracker);
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    /** The resumed activity, or null between a stop and the next resume. */
    @Nullable
    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The most recently created activity that is still alive, or null. */
    @Nullable
    public synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        // Falls back to the application with FLAG_ACTIVITY_NEW_TASK even when the top activity is
        // only finishing, and throws IllegalStateException when there is no application; MVPArms
        // falls back only when there is no top activity.
        if (top != null && !top.isFinishing()) {
            top.startActivity(intent);
            return;
        }
        if (mApplication == null) {
            throw new IllegalStateException("AppManager has no application to start " + intent);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mApplication.startActivity(intent);
    }

    public void startActivity(Class<?> activityClass) {
        Activity top = getTopActivity();
        if (top != null) {
            startActivity(new Intent(top, activityClass));
        } else {
            if (mApplication == null) {
                throw new IllegalStateException("AppManager has no application to start " + activityClass);
            }
            startActivity(new Intent(mApplication, activityClass));
        }
    }

    /** The first live activity of exactly that class, or null. */
    @Nullable
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every live activity of that class. */
    public void killActivity(Class<?> activityClass) {
        for (Activity activity : removeWhere(a -> a.getClass().equals(activityClass))) {
            activity.finish();
        }
    }

    /** Finishes every live activity. */
    public void killAll() {
        for (Activity activity : removeWhere(a -> true)) {
            activity.finish();
        }
    }

    /** Finishes every live activity except those of the given classes. */
    public void killAll(Class<?>... excludeActivityClasses) {
        for (Activity activity : removeWhere(a -> {
            for (Class<?> excluded : excludeActivityClasses) {
                if (a.getClass().equals(excluded)) {
                    return false;
                }
            }
            return true;
        })) {
            activity.finish();
        }
    }

    /** Finishes every live activity except those whose class name (simple or full) is given. */
    public void killAll(String... excludeActivityName) {
        for (Activity activity : removeWhere(a -> {
            for (String name : excludeActivityName) {
                if (a.getClass().getName().equals(name) || a.getClass().getSimpleName().equals(name)) {
                    return false;
                }
            }
            return true;
        })) {
            activity.finish();
        }
    }

    /** Finishes all activities and ends the app's process. */
    public void appExit() {
        killAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private interface Match {
        boolean matches(Activity activity);
    }

    private synchronized List<Activity> removeWhere(Match match) {
        List<Activity> removed = new ArrayList<>();
        Iterator<Activity> it = mActivityList.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            if (match.matches(activity)) {
                it.remove();
                removed.add(activity);
            }
        }
        if (mCurrentActivity != null && removed.contains(mCurrentActivity)) {
            mCurrentActivity = null;
        }
        return removed;
    }

    private final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
            synchronized (AppManager.this) {
                if (!mActivityList.contains(activity)) {
                    // Every created activity is listed; in MVPArms an activity whose intent
                    // carries the manager's do-not-add extra stays out of the list.
                    mActivityList.add(activity);
                }
            }
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            mCurrentActivity = activity;
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            if (mCurrentActivity == activity) {
                mCurrentActivity = null;
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            synchronized (AppManager.this) {
                mActivityList.remove(activity);
                if (mCurrentActivity == activity) {
                    mCurrentActivity = null;
                }
            }
        }
    }
}
