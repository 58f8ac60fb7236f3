/* Stand-in for AndroidEventBus: a small working replacement written from this app's calls, not the library's code. */
package org.simple.eventbus;

/** Where a subscriber method runs when an event reaches it. */
public enum ThreadMode {
    /** On the Android main thread (directly when the post already happens there). */
    MAIN
}
