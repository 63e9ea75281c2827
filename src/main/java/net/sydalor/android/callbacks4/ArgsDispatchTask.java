/*
 * Replays one captured load event onto the session's SourceEventListener when run. The constructor
 * stores the forwarder, an (Integer, PeriodId) pair, the LoadInfo and the LoadData. run() reads
 * outer.session.dispatcher only at that moment and picks the callback from kind.
 */
package net.sydalor.android.callbacks4;

import android.util.Pair;

import net.sydalor.android.player.SessionHandler;
import net.sydalor.android.source.LoadData;
import net.sydalor.android.source.LoadInfo;
import net.sydalor.android.source.MediaPeriodRef;
import net.sydalor.android.source.SourceEventListener;

public final class ArgsDispatchTask implements Runnable {
    public final LoadInfo first;
    public final int kind;
    public final SessionHandler.EventForwarder outer;
    public final Pair pair;
    public final LoadData second;

    public ArgsDispatchTask(SessionHandler.EventForwarder forwarder, Pair pair, LoadInfo loadInfo, LoadData loadData, int i) {
        this.kind = i;
        this.outer = forwarder;
        this.pair = pair;
        this.first = loadInfo;
        this.second = loadData;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 reports completion, 1 reports cancellation, and any other value reports a start.
        // The pair must hold an Integer first and a PeriodId second, or the casts throw
        // ClassCastException.
        switch (this.kind) {
            case 0:
                SourceEventListener listener = this.outer.session.dispatcher;
                Pair pair = this.pair;
                // Unboxing with intValue() means a null first element throws NullPointerException
                // here and in the cancel branch.
                listener.onLoadCompleted(((Integer) pair.first).intValue(), (MediaPeriodRef.PeriodId) pair.second, this.first, this.second);
                break;
            case 1:
                SourceEventListener listener2 = this.outer.session.dispatcher;
                Pair pair2 = this.pair;
                listener2.onLoadCanceled(((Integer) pair2.first).intValue(), (MediaPeriodRef.PeriodId) pair2.second, this.first, this.second);
                break;
            default:
                SourceEventListener listener3 = this.outer.session.dispatcher;
                Pair pair3 = this.pair;
                // This branch passes the Integer boxed instead of unboxing it.
                listener3.onLoadStarted((Integer) pair3.first, (MediaPeriodRef.PeriodId) pair3.second, this.first, this.second);
                break;
        }
    }
}
