/*
 * Delivers one key or session lifecycle event for a stored (Integer, PeriodId) pair to
 * outer.session.dispatcher, which is read as FrameworkCallbacks at run time. kind chooses which
 * event is sent.
 */
package net.sydalor.android.callbacks4;

import android.util.Pair;

import net.sydalor.android.drm.FrameworkCallbacks;
import net.sydalor.android.player.SessionHandler;
import net.sydalor.android.source.MediaPeriodRef;

public final class PairIdDispatchTask implements Runnable {
    public final int kind;
    public final SessionHandler.EventForwarder outer;
    public final Pair pair;

    public PairIdDispatchTask(SessionHandler.EventForwarder forwarder, Pair pair, int i) {
        this.kind = i;
        this.outer = forwarder;
        this.pair = pair;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 reports keys loaded, 1 a session release, 2 keys removed, and any other value
        // keys restored. Only the release branch unboxes the first element with intValue(), so a
        // null there throws NullPointerException; the other branches pass the Integer through as
        // it is.
        switch (this.kind) {
            case 0:
                FrameworkCallbacks frameworkCallbacks = this.outer.session.dispatcher;
                Pair pair = this.pair;
                frameworkCallbacks.onKeysLoaded((Integer) pair.first, (MediaPeriodRef.PeriodId) pair.second);
                break;
            case 1:
                FrameworkCallbacks frameworkCallbacks2 = this.outer.session.dispatcher;
                Pair pair2 = this.pair;
                frameworkCallbacks2.onSessionReleased(((Integer) pair2.first).intValue(), (MediaPeriodRef.PeriodId) pair2.second);
                break;
            case 2:
                FrameworkCallbacks frameworkCallbacks3 = this.outer.session.dispatcher;
                Pair pair3 = this.pair;
                frameworkCallbacks3.onKeysRemoved((Integer) pair3.first, (MediaPeriodRef.PeriodId) pair3.second);
                break;
            default:
                FrameworkCallbacks frameworkCallbacks4 = this.outer.session.dispatcher;
                Pair pair4 = this.pair;
                frameworkCallbacks4.onKeysRestored((Integer) pair4.first, (MediaPeriodRef.PeriodId) pair4.second);
                break;
        }
    }
}
