/*
 * A Glide Lifecycle that holds its listeners weakly and brings each newly added one up to the
 * current state at once. notifyStarted sets the started flag, then calls onStart on every
 * registered listener.
 */
package net.sydalor.android.lifecycle;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerLifecycle implements Lifecycle {

    /**
     * With weak keys, a listener that nothing else references can drop out without removeListener
     * being called.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());
    public boolean started;
    public boolean destroyed;

    public final void notifyStarted() {
        started = true;
        // Looping over a snapshot lets a listener add or remove listeners inside onStart without
        // disturbing the loop.
        for (Object lifecycleListener : Util.getSnapshot(listeners)) {
            ((LifecycleListener) lifecycleListener).onStart();
        }
    }

    @Override
    public final void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // Exactly one callback is sent. destroyed takes precedence over started, and a lifecycle
        // that has not started sends onStop.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    @Override
    public final void removeListener(LifecycleListener listener) {
        listeners.remove(listener);
    }
}
