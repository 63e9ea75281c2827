/*
 * Runnable that delivers one EventCounters object to the listener of a
 * PlaybackEventListener.EventDispatcher. It reports the counters as enabled when kind is 0 and as
 * disabled otherwise. The listener is read from the dispatcher only when run executes, not at
 * construction, so the task can be built now and posted to another thread for later delivery.
 */
package net.sydalor.android.tasks3;

import net.sydalor.android.counters.EventCounters;
import net.sydalor.android.layout.LayoutConstants;
import net.sydalor.android.playback.PlaybackEventListener;

public final class DispatchSendTask implements Runnable {
    public final EventCounters payload;
    public final int kind;
    public final PlaybackEventListener.EventDispatcher owner;

    public DispatchSendTask(PlaybackEventListener.EventDispatcher dispatcher, EventCounters counters, int kind) {
        this.kind = kind;
        this.owner = dispatcher;
        this.payload = counters;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any kind other than 0, including negative values, takes the disabled path.
        switch (this.kind) {
            case 0:
                PlaybackEventListener.EventDispatcher enableDispatcher = this.owner;
                EventCounters enabledCounters = this.payload;
                int enableLevel = LayoutConstants.level;
                enableDispatcher.listener.onCountersEnabled(enabledCounters);
                break;
            default:
                PlaybackEventListener.EventDispatcher disableDispatcher = this.owner;
                EventCounters disabledCounters = this.payload;
                // Acquiring the lock makes pending counter updates visible before dispatch
                synchronized (disabledCounters) {
                }
                int disableLevel = LayoutConstants.level;
                // The disabled callback receives the same counters object that was locked just
                // before, not a copy made here.
                disableDispatcher.listener.onCountersDisabled(disabledCounters);
                break;
        }
    }
}
