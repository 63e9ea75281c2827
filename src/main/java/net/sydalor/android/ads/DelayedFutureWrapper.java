/*
 * Pairs a zzgcb future, handed to zzgdh, with the ScheduledFuture that drives it, so the pair can
 * act as a Delayed future. Ordering and remaining delay come from the scheduled future, and
 * cancellation goes to the wrapped future first.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzgcb;
import com.google.android.gms.internal.ads.zzgdh;
import com.google.android.gms.internal.ads.zzgdx;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelayedFutureWrapper extends zzgdh implements zzgdx {
   public final ScheduledFuture scheduledFuture;

   public DelayedFutureWrapper(zzgcb future, ScheduledFuture scheduledFuture) {
      super(future);
      this.scheduledFuture = scheduledFuture;
   }

   public final boolean cancel(boolean mayInterrupt) {
      boolean cancelled = this.zzb().cancel(mayInterrupt);
      // The scheduled task is cancelled only if cancelling the wrapped future succeeded. If that
      // future had already finished, the timer is left alone.
      if(cancelled) {
         this.scheduledFuture.cancel(mayInterrupt);
      }

      return cancelled;
   }

   public final int compareTo(Object other) {
      return this.scheduledFuture.compareTo((Delayed)other);
   }

   public final long getDelay(TimeUnit unit) {
      return this.scheduledFuture.getDelay(unit);
   }
}
