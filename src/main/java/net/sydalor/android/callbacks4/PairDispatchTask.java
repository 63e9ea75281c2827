/*
 * Replays a media-format event for one stored (Integer, PeriodId) pair onto the session's
 * SourceEventListener. kind 0 reports an upstream discard and any other kind a downstream format
 * change, both with the stored LoadData.
 */
package net.sydalor.android.callbacks4;

import android.util.Pair;

import net.sydalor.android.player.SessionHandler;
import net.sydalor.android.source.LoadData;
import net.sydalor.android.source.MediaPeriodRef;
import net.sydalor.android.source.SourceEventListener;

public final class PairDispatchTask implements Runnable {
    public final int kind;
    public final SessionHandler.EventForwarder outer;
    public final Pair pair;

    public PairDispatchTask(SessionHandler.EventForwarder forwarder, Pair pair, LoadData handler, int i) {
        this.kind = i;
        this.outer = forwarder;
        this.pair = pair;
        // handler holds the LoadData, not a Handler. It is declared below the constructor but is
        // still a final field assigned here.
        this.handler = handler;
    }

    public final LoadData handler;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The listener is fetched from outer.session at run time. intValue() on a null
                // first element throws NullPointerException in both branches.
                SourceEventListener listener = this.outer.session.dispatcher;
                Pair pair = this.pair;
                listener.onUpstreamDiscarded(((Integer) pair.first).intValue(), (MediaPeriodRef.PeriodId) pair.second, this.handler);
                break;
            default:
                SourceEventListener listener2 = this.outer.session.dispatcher;
                Pair pair2 = this.pair;
                listener2.onDownstreamFormatChanged(((Integer) pair2.first).intValue(), (MediaPeriodRef.PeriodId) pair2.second, this.handler);
                break;
        }
    }
}
