/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.integration;

import org.simple.eventbus.EventBus;

/**
 * Registers framework objects (activities, fragments, presenters) on the app's event bus
 * (org.simple.eventbus).
 */
public final class EventBusBridge {

    private EventBusBridge() {
    }

    public static void register(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (subscriber != null) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
