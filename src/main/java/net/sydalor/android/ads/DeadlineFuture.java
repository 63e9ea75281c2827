/*
 * Pairs a future with an absolute deadline fixed at construction on the clock's elapsed-realtime
 * scale.
 */
package net.sydalor.android.ads;

import com.google.android.gms.common.util.Clock;
import com.google.common.util.concurrent.ListenableFuture;

public final class DeadlineFuture {
    public final Clock clock;
    public final long deadline;
    public final ListenableFuture future;

    public DeadlineFuture(ListenableFuture listenableFuture, long delay, Clock clock) {
        this.future = listenableFuture;
        this.clock = clock;
        // A clock reading of 5000 and a delay of 200 give a deadline of 5200.
        this.deadline = clock.elapsedRealtime() + delay;
    }
}
