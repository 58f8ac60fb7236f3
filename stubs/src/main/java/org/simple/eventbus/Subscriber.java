/* Stand-in for AndroidEventBus: a small working replacement written from this app's calls, not the library's code. */
package org.simple.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a one-parameter method as a receiver of the events posted with {@link #tag()} whose class
 * fits the parameter type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscriber {
    String tag() default EventBus.DEFAULT_TAG;

    /**
     * Ignored here, unlike the library, which also has POST and ASYNC modes.
     */
    ThreadMode mode() default ThreadMode.MAIN;
}
