// Stands in for EventBus under its obfuscated name (org.greenrobot.eventbus.c); hands on to the served
// org.greenrobot.eventbus.EventBus.
package org.greenrobot.eventbus;

public final class c {
    private static final c DEFAULT = new c();

    private c() {
    }

    /** The default bus. */
    public static c c() {
        return DEFAULT;
    }

    /** Posts the event to the default bus's subscribers. */
    public void l(Object event) {
        EventBus.getDefault().post(event);
    }
}
