package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabr;

import java.lang.ref.WeakReference;

/**
 * Holds a weak reference to a {@code zaaz} and calls its {@code c()} when {@link #zaa()} fires, as long as it has
 * not been collected.
 */
public final class WeakCallback extends zabr {

    /**
     * Weak so that a pending callback does not keep the zaaz alive; once it is collected, firing
     * does nothing.
     */
    public final WeakReference callbackRef;

    public WeakCallback(zaaz callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void zaa() {
        zaaz callback = (zaaz) callbackRef.get();
        // Referent already collected: nothing to notify.
        if (callback == null) {
            return;
        }

        callback.c();
    }
}
