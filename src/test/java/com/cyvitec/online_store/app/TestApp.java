package com.cyvitec.online_store.app;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

/**
 * Robolectric creates this in place of App for each test (its "Test" + application name rule).
 * On a device App.onCreate runs once per process; here it runs once per test in the same class
 * loader, so the one-time Glide setting App makes (ViewTarget.setTagId) is cleared first.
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
