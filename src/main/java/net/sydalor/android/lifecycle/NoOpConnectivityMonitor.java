/*
 * A Glide ConnectivityMonitor whose start, stop and destroy callbacks all do nothing, so it never
 * reacts to any of them.
 */
package net.sydalor.android.lifecycle;

import com.bumptech.glide.manager.ConnectivityMonitor;

public final class NoOpConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
