/*
 * Runnable that reports an index and a timestamp to a dispatcher's listener, as a count when kind
 * is 0 and as an offset otherwise. The two constructors take the same values in swapped order, and
 * that order alone decides the kind.
 */
package net.sydalor.android.tasks3;

import net.sydalor.android.layout.LayoutConstants;
import net.sydalor.android.playback.PlaybackEventListener;

public final class DispatchTimedTask implements Runnable {
    public final int kind;
    public final PlaybackEventListener.EventDispatcher owner;

    /**
     * The int-then-long order gives kind 1, so new DispatchTimedTask(d, 5, 100L) later calls
     * onOffsetReported(5, 100).
     */
    public DispatchTimedTask(PlaybackEventListener.EventDispatcher dispatcher, int index, long timestamp) {
        this.kind = 1;
        this.owner = dispatcher;
        this.timestamp = timestamp;
        this.index = index;
    }

    /**
     * The long-then-int order gives kind 0, so new DispatchTimedTask(d, 100L, 5) later calls
     * onCountReported(5, 100).
     */
    public DispatchTimedTask(PlaybackEventListener.EventDispatcher dispatcher, long timestamp, int index) {
        this.kind = 0;
        this.owner = dispatcher;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaybackEventListener.EventDispatcher countDispatcher = this.owner;
                int countLevel = LayoutConstants.level;
                countDispatcher.listener.onCountReported(this.index, this.timestamp);
                break;
            default:
                PlaybackEventListener.EventDispatcher offsetDispatcher = this.owner;
                int offsetLevel = LayoutConstants.level;
                offsetDispatcher.listener.onOffsetReported(this.index, this.timestamp);
                break;
        }
    }

    public final int index;
    public final long timestamp;
}
