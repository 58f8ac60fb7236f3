package app.shop.base.event;

import android.content.Context;

import org.simple.eventbus.EventBus;

/**
 * 应用内事件中心：把 EventMessage 通过 EventBus 发给订阅 TAG 的页面。
 * Every post carries a sequence number (callers bump the shared counter first), so a subscriber
 * can tell a new message from one it has already handled (sticky messages are delivered again
 * on each registerSticky).
 */
public class EventCenter {

    /** EventBus tag the messages are posted on. */
    public static final String TAG = "EventCenter";

    /** Shared sequence counter; callers increment it before each post. */
    public static int sequence;

    /**
     * Created eagerly, so getInstance needs no locking.
     */
    private static final EventCenter INSTANCE = new EventCenter();

    public static class EventMessage {
        /** What happened, e.g. 2 = the logged-in user changed. */
        public int type;
        /** The message payload, e.g. the user name. */
        public String content;
        /** Kept for subscribers that register later. */
        public boolean sticky;
        /** Set by post. */
        public int sequence;
    }

    private EventCenter() {
    }

    public static EventCenter getInstance() {
        return INSTANCE;
    }

    /**
     * Posts the message with this sequence number; a sticky one replaces the previous sticky
     * message on the tag.
     */
    public void post(Context context, int sequence, EventMessage message) {
        if (message == null) {
            return;
        }
        // The number is written on the passed object, so posting the same object again changes it
        // for any subscriber still holding it.
        message.sequence = sequence;
        // Sticky messages stay on the tag for later registerSticky calls; the others reach only
        // current subscribers.
        if (message.sticky) {
            EventBus.getDefault().postSticky(message, TAG);
        } else {
            EventBus.getDefault().post(message, TAG);
        }
    }
}
