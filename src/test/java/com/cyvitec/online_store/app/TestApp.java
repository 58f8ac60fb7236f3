package com.cyvitec.online_store.app;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Robolectric's test Application (it picks "Test" + the manifest's Application class): the same
 * App, started the way a fresh process starts it. Robolectric runs every test in one JVM, so
 * Glide's process-wide view tag, which App sets once per process, is reset first.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
