package com.cyvitec.online_store.app;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Robolectric's test Application (it picks "Test" + the manifest's Application class): the same
 * App, started the way a fresh process starts it. Robolectric runs every test in one JVM, so
 * Glide's process-wide view tag, which App sets once per process, is reset first, and the
 * process-wide event bus starts empty (no subscribers or sticky events of earlier tests' screens),
 * and MainActivity has no current tab yet.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
            Field bus = org.simple.eventbus.EventBus.class.getDeclaredField("defaultBus");
            bus.setAccessible(true);
            bus.set(null, null);
            com.cyvitec.online_store.mvp.ui.activity.MainActivity.currentTab = null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
