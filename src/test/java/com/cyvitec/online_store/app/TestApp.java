package com.cyvitec.online_store.app;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * The manifest's App as Robolectric creates it for each test (Robolectric takes a class named
 * Test + the application's name in its package in the application's place). On a device App
 * starts once per process; here every test starts a new App in the same JVM, and Glide's
 * one-time view tag id (App.onCreate sets it) would refuse the second start. This clears Glide's
 * "tag used" flag first, as a fresh process would have it, then starts App as it is.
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
