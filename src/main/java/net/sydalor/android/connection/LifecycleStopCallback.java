/*
 * Collects Runnables and runs them when the fragment stops. It registers itself under the tag
 * "LifecycleObserverOnStop" in its constructor.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Runs the queued runnables once when the lifecycle fragment stops.
 */
public final class LifecycleStopCallback extends LifecycleCallback {
    /**
     * onStop swaps in a new list inside synchronized(this), so runnables added after the swap wait
     * for the next stop.
     */
    public ArrayList pendingRunnables = new ArrayList();

    public LifecycleStopCallback(LifecycleFragment fragment) {
        super(fragment);
        mLifecycleFragment.addCallback("LifecycleObserverOnStop", this); // registers for the host's onStop callback
    }

    @Override
    public final void onStop() {
        ArrayList runnables;
        synchronized(this) {
            runnables = this.pendingRunnables;
            this.pendingRunnables = new ArrayList();
        }
        // The runnables run outside the lock; one that queues more work adds it to the new list,
        // not to the list being iterated.
        Iterator iterator = runnables.iterator();
        while(iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }
    }
}
