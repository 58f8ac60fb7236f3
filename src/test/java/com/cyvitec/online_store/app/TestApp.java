package com.cyvitec.online_store.app;

import com.bumptech.glide.request.target.ViewTarget;
import com.cyvitec.online_store.mvp.ui.fragment.CategoryFragment;
import com.cyvitec.online_store.mvp.ui.fragment.HomeFragment;
import com.jess.arms.integration.AppManager;

import org.simple.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;

import app.util.SystemUtils;

/**
 * Robolectric's test Application (it picks "Test" + the manifest's Application class): the same
 * App, started the way a fresh process starts it. Robolectric runs every test in one JVM, so what
 * a process keeps in statics (Glide's view tag that App sets once, the activity stack, the event
 * bus with its subscribers, the shared toast, the screens' static caches) starts empty again.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        setStatic(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        setStatic(AppManager.class, "sAppManager", null);
        setStatic(EventBus.class, "defaultBus", null);
        SystemUtils.toast = null;
        HomeFragment.clearHomeCache();
        CategoryFragment.resetCache(null, null);
        CategoryFragment.clearCachedData();
        setStatic(app.di.model.SearchHistoryManager.class, "instance", null);
        // ButterKnife's click debounce is released by a posted runnable that a test ending early
        // never runs
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }

    /**
     * Robolectric ends each test's application here. The Rx threads end with the work they still
     * hold (a code countdown ticks for 60 s, on a screen the test left open), so none of it
     * reaches the main looper during a later test; the next test gets fresh ones.
     */
    @Override
    public void onTerminate() {
        Schedulers.shutdown();
        Schedulers.start();
        super.onTerminate();
    }

    private static void setStatic(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
