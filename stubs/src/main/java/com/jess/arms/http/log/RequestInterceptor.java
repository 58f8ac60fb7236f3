/* Stand-in for MVPArms: a small working replacement written from this app's calls, not the library's code. */
package com.jess.arms.http.log;

/** Holds the http log level the app sets; the app turns logging off, so nothing logs. */
public class RequestInterceptor {
    /**
     * MVPArms also has REQUEST, RESPONSE and ALL.
     */
    public enum Level {
        /** Nothing is logged. */
        NONE
    }
}
