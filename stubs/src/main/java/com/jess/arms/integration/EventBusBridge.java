/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Registers framework objects (activities, fragments, presenters) on org.simple.eventbus.EventBus
 * when that bus is on the classpath; does nothing when it is not. Reached by reflection so the
 * framework does not depend on the bus at compile time.
 */
public final class EventBusBridge {
    private static final String TAG = "EventBusBridge";
    private static volatile boolean looked;
    private static Object bus;
    private static Method register;
    private static Method unregister;

    private EventBusBridge() {
    }

    private static synchronized void lookUp() {
        if (looked) {
            return;
        }
        looked = true;
        try {
            Class<?> type = Class.forName("org.simple.eventbus.EventBus");
            bus = type.getMethod("getDefault").invoke(null);
            register = type.getMethod("register", Object.class);
            unregister = type.getMethod("unregister", Object.class);
        } catch (ClassNotFoundException absent) {
            bus = null;
        } catch (Exception e) {
            Log.w(TAG, "EventBus not usable: " + e);
            bus = null;
        }
    }

    public static boolean isAvailable() {
        lookUp();
        return bus != null;
    }

    public static void register(Object subscriber) {
        call(register, subscriber);
    }

    public static void unregister(Object subscriber) {
        call(unregister, subscriber);
    }

    private static void call(Method method, Object subscriber) {
        if (subscriber == null || !isAvailable()) {
            return;
        }
        try {
            method.invoke(bus, subscriber);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
