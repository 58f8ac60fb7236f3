/* Stand-in for AndroidEventBus: a small working replacement written from this app's calls, not the library's code. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Delivers events by tag to the {@link Subscriber} methods of registered objects.
 *
 * <p>An event reaches every registered method whose tag equals the post's tag and whose parameter
 * type is assignable from the event's class, on the main thread (the app's subscribers all name
 * {@link ThreadMode#MAIN}; directly when the post already happens there). Sticky
 * events are kept per (tag, event class) until removed, and are handed to objects that register
 * with {@link #registerSticky(Object)} afterwards. All methods may be called from any thread.
 */
public final class EventBus {

    /** Tag of a {@link Subscriber} that names none. */
    public static final String DEFAULT_TAG = "default_tag";

    private static final String LOG_TAG = "EventBus";

    private static volatile EventBus defaultBus;

    /** Every active subscription, in registration order. */
    private final List<Subscription> subscriptions = new CopyOnWriteArrayList<>();

    /** Sticky events by (tag, event class); a newer sticky post replaces an older one. */
    private final Map<StickyKey, Object> stickyEvents = new ConcurrentHashMap<>();

    /** Guards register/unregister so one object's subscriptions are added or removed as a whole. */
    private final Object registrationLock = new Object();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        EventBus bus = defaultBus;
        if (bus == null) {
            synchronized (EventBus.class) {
                bus = defaultBus;
                if (bus == null) {
                    bus = new EventBus();
                    defaultBus = bus;
                }
            }
        }
        return bus;
    }

    /** Registers the object's {@link Subscriber} methods; registering an object twice adds nothing. */
    public void register(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (registrationLock) {
            if (isRegistered(subscriber)) {
                return;
            }
            for (Method method : findSubscriberMethods(subscriber.getClass())) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                // The annotation's mode is never read, so every delivery runs on the main thread;
                // the library honours each method's mode.
                subscriptions.add(new Subscription(subscriber, method, annotation.tag()));
            }
        }
    }

    /** Registers the object, then hands it the kept sticky events that its methods accept. */
    public void registerSticky(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        register(subscriber);
        List<Subscription> own = new ArrayList<>();
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                own.add(s);
            }
        }
        for (Map.Entry<StickyKey, Object> entry : stickyEvents.entrySet()) {
            Object event = entry.getValue();
            String tag = entry.getKey().tag;
            for (Subscription s : own) {
                if (s.accepts(tag, event)) {
                    deliver(s, event);
                }
            }
        }
    }

    /** Removes every subscription of the object; pending deliveries to it are dropped. */
    public void unregister(Object subscriber) {
        if (subscriber == null) {
            return;
        }
        synchronized (registrationLock) {
            List<Subscription> removed = new ArrayList<>();
            for (Subscription s : subscriptions) {
                if (s.subscriber == subscriber) {
                    s.active = false;
                    removed.add(s);
                }
            }
            subscriptions.removeAll(removed);
        }
    }

    /** Posts the event to the subscriptions of the tag. */
    public void post(Object event, String tag) {
        if (event == null) {
            return;
        }
        String t = tag == null ? DEFAULT_TAG : tag;
        for (Subscription s : subscriptions) {
            if (s.accepts(t, event)) {
                deliver(s, event);
            }
        }
    }

    /** Keeps the event for later sticky registrations under (tag, event class), and posts it. */
    public void postSticky(Object event, String tag) {
        if (event == null) {
            return;
        }
        String t = tag == null ? DEFAULT_TAG : tag;
        stickyEvents.put(new StickyKey(t, event.getClass()), event);
        post(event, t);
    }

    /** Drops the kept sticky event of this class posted under this tag. */
    public void removeStickyEvent(Class<?> eventClass, String tag) {
        if (eventClass == null) {
            return;
        }
        stickyEvents.remove(new StickyKey(tag == null ? DEFAULT_TAG : tag, eventClass));
    }

    private boolean isRegistered(Object subscriber) {
        for (Subscription s : subscriptions) {
            if (s.subscriber == subscriber) {
                return true;
            }
        }
        return false;
    }

    private void deliver(Subscription s, Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            s.invoke(event);
        } else {
            mainHandler.post(() -> s.invoke(event));
        }
    }

    /**
     * The annotated one-parameter methods of the class and its superclasses; a method overridden
     * in a subclass counts once (the subclass's).
     */
    private static List<Method> findSubscriberMethods(Class<?> type) {
        List<Method> found = new ArrayList<>();
        Set<String> signatures = new HashSet<>();
        for (Class<?> c = type; c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            Method[] methods;
            try {
                methods = c.getDeclaredMethods();
            } catch (LinkageError e) {
                // A class whose members refer to types that are absent cannot be scanned.
                Log.w(LOG_TAG, "cannot scan " + c.getName() + ": " + e);
                continue;
            }
            for (Method m : methods) {
                if (!m.isAnnotationPresent(Subscriber.class)) {
                    continue;
                }
                if (m.getParameterTypes().length != 1 || Modifier.isStatic(m.getModifiers()) || m.isBridge()) {
                    Log.w(LOG_TAG, "ignored @Subscriber method " + m + ": needs one parameter and an instance");
                    continue;
                }
                String signature = m.getName() + "(" + m.getParameterTypes()[0].getName() + ")";
                if (signatures.add(signature)) {
                    m.setAccessible(true);
                    found.add(m);
                }
            }
        }
        return found;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.")
                || name.startsWith("androidx.") || name.startsWith("kotlin.");
    }

    private static final class Subscription {
        /**
         * This holds the subscriber strongly, so an object that is never unregistered stays
         * reachable; the library keeps subscribers through weak references.
         */
        final Object subscriber;
        final Method method;
        final Class<?> eventType;
        final String tag;
        volatile boolean active = true;

        Subscription(Object subscriber, Method method, String tag) {
            this.subscriber = subscriber;
            this.method = method;
            this.eventType = method.getParameterTypes()[0];
            this.tag = tag;
        }

        boolean accepts(String postTag, Object event) {
            return tag.equals(postTag) && eventType.isInstance(event);
        }

        void invoke(Object event) {
            if (!active) {
                return;
            }
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("cannot call " + method, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) throw (RuntimeException) cause;
                if (cause instanceof Error) throw (Error) cause;
                throw new RuntimeException("subscriber " + method + " failed", cause);
            }
        }
    }

    private static final class StickyKey {
        final String tag;
        final Class<?> eventClass;

        StickyKey(String tag, Class<?> eventClass) {
            this.tag = tag;
            this.eventClass = eventClass;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof StickyKey)) return false;
            StickyKey k = (StickyKey) o;
            return tag.equals(k.tag) && eventClass == k.eventClass;
        }

        @Override
        public int hashCode() {
            return Objects.hash(tag, eventClass);
        }
    }
}
