/*
 * Base for futures that combine a list of input futures. collectFutures attaches to each input:
 * results go to handleInput and failures to handleException. A shared remaining counter,
 * decremented through ATOMIC_HELPER, runs releaseResources and afterCompletion(2) when the last
 * input finishes. With allMustSucceed, each input is handled through handleCompleted as it
 * finishes. Otherwise one zzgcm listener is shared, and results are read only in the final pass of
 * handleAllCompleted. zzb cancels the inputs still held when the aggregate itself is cancelled.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfvp;
import com.google.android.gms.internal.ads.zzfyl;
import com.google.android.gms.internal.ads.zzgcl;
import com.google.android.gms.internal.ads.zzgcm;
import com.google.android.gms.internal.ads.zzgeq;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.logging.Level;

public abstract class FutureAggregator extends AbstractFuture2 {
    public static final LoggerFactory logger = new LoggerFactory(FutureAggregator.class, 0);
    /**
     * When true, each input is handled on its own completion and failures are tracked and logged;
     * it also picks the collectFutures path.
     */
    public final boolean allMustSucceed;
    /**
     * Used only when allMustSucceed is false: when true, the input list is kept for the final pass
     * so its values reach handleInput; when false, completions are only counted.
     */
    public final boolean collectsValues;
    public zzfyl futures;

    public FutureAggregator(zzfyl zzfylVar, boolean z, boolean z2) {
        super();
        int size = zzfylVar.size();
        this.seenExceptions = null;
        // remaining starts at the input count, and each finished input decrements it once.
        this.remaining = size;
        this.futures = zzfylVar;
        this.allMustSucceed = z;
        this.collectsValues = z2;
    }

    public abstract void afterCompletion(int i);

    public final void handleAllCompleted(zzfyl futures) {
        int iAndDecrementRemainingFutures = AbstractFuture2.ATOMIC_HELPER.decrementAndGetRemainingCount(this);
        zzfvp.zzm(iAndDecrementRemainingFutures >= 0, "Less than 0 remaining futures");
        // Only the caller whose decrement reaches zero goes on, so the steps below run once; with
        // three inputs, the third completion sees 0.
        if (iAndDecrementRemainingFutures == 0) {
            if (futures != null) {
                Iterator it = futures.zze_3();
                int i = 0;
                while (it.hasNext()) {
                    Future next = (Future) it.next();
                    // Cancelled inputs are skipped, but i still advances so each index matches the
                    // input's position in the list.
                    if (!next.isCancelled()) {
                        try {
                            // An ExecutionException thrown while reading the result is unwrapped,
                            // so handleException sees the input's own failure.
                            handleInput(i, zzgeq.zza(next));
                        } catch (ExecutionException e) {
                            handleException(e.getCause());
                        } catch (Throwable th) {
                            handleException(th);
                        }
                    }
                    i++;
                }
            }
            this.seenExceptions = null;
            releaseResources();
            afterCompletion(2);
        }
    }

    public final void handleException(Throwable th) {
        th.getClass();
        Level level = Level.SEVERE;
        // Failures are tracked only with allMustSucceed and when zzd(th) is false; other failures
        // go straight to the Error check below.
        if (this.allMustSucceed && !zzd(th)) {
            Set setNewSetFromMap = this.seenExceptions;
            if (setNewSetFromMap == null) {
                // The set is created lazily and seeded with the aggregate's own failure chain from
                // zzi() unless it is cancelled. Seeding stops at the first cause already in the
                // set, so a cyclic cause chain still ends.
                Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                set.getClass();
                if (!isCancelled()) {
                    Throwable thZzi = zzi();
                    Objects.requireNonNull(thZzi);
                    while (thZzi != null) {
                        if (!set.add(thZzi)) {
                            break;
                        } else {
                            thZzi = thZzi.getCause();
                        }
                    }
                }
                // After the set is offered through ATOMIC_HELPER, the field is read back, so the
                // set used is whatever the field now holds, not necessarily the local one.
                AbstractFuture2.ATOMIC_HELPER.compareAndSetSeenExceptions(this, set);
                Set seen = this.seenExceptions;
                Objects.requireNonNull(seen);
                setNewSetFromMap = seen;
            }
            // A failure is logged only when none of its causes was seen before
            for (Throwable th2 = th; ; th2 = th2.getCause()) {
                // Every cause in the chain was new, so the failure is logged here and the method
                // returns, skipping the Error check below so it is not logged twice.
                if (th2 == null) {
                    logger.get().logp(level, "com.google.common.util.concurrent.AggregateFuture", "log", true != (th instanceof Error) ? "Got more than one input Future failure. Logging failures after the first" : "Input Future failed with Error", th);
                    return;
                }
                // A cause that was already seen ends the loop without logging here; an Error is
                // still logged below.
                if (!setNewSetFromMap.add(th2)) {
                    break;
                }
            }
        }
        // Errors are logged even without allMustSucceed, unless they were already logged and
        // returned above.
        if (th instanceof Error) {
            logger.get().logp(level, "com.google.common.util.concurrent.AggregateFuture", "log", true != (th instanceof Error) ? "Got more than one input Future failure. Logging failures after the first" : "Input Future failed with Error", th);
        }
    }

    public final void handleCompleted(int i, ListenableFuture listenableFuture) {
        try {
            if (listenableFuture.isCancelled()) {
                // futures is cleared before cancel(false), so any later read of it, such as in
                // zzb, finds no inputs to cancel.
                this.futures = null;
                cancel(false);
            } else {
                try {
                    handleInput(i, zzgeq.zza(listenableFuture));
                } catch (ExecutionException e) {
                    handleException(e.getCause());
                } catch (Throwable th) {
                    handleException(th);
                }
            }
        } finally {
            // finally counts each input toward remaining even when handling it throws.
            handleAllCompleted(null);
        }
    }

    public abstract void handleInput(int i, Object obj);

    public abstract void releaseResources();

    public final void collectFutures() {
        Objects.requireNonNull(this.futures);
        // With no inputs, resources are released at once, afterCompletion is not called, and the
        // counter stays at zero.
        if (this.futures.isEmpty()) {
            releaseResources();
            return;
        }
        if (this.allMustSucceed) {
            Iterator it = this.futures.zze_3();
            int i = 0;
            while (it.hasNext()) {
                ListenableFuture listenableFuture = (ListenableFuture) it.next();
                int i2 = i + 1;
                // Inputs that are already done are handled inline; the rest get a zzgcl listener
                // carrying their index, run on DirectExecutor2.
                if (listenableFuture.isDone()) {
                    handleCompleted(i, listenableFuture);
                } else {
                    listenableFuture.addListener(new zzgcl(this, i, listenableFuture), DirectExecutor2.INSTANCE);
                }
                i = i2;
            }
            return;
        }
        zzfyl zzfylVar = this.futures;
        // The list goes to handleAllCompleted only when collectsValues is true, so results are
        // read only then.
        zzfyl zzfylVar2 = true != this.collectsValues ? null : zzfylVar;
        final zzgcm zzgcmVar = new zzgcm(this, zzfylVar2);
        Iterator it2 = zzfylVar.zze_3();
        while (it2.hasNext()) {
            ListenableFuture listenableFuture2 = (ListenableFuture) it2.next();
            if (listenableFuture2.isDone()) {
                // A done input counts toward remaining right away, and one zzgcm listener is
                // shared by all pending inputs.
                handleAllCompleted(zzfylVar2);
            } else {
                listenableFuture2.addListener(zzgcmVar, DirectExecutor2.INSTANCE);
            }
        }
    }

    @Override
    public final String zza() {
        zzfyl zzfylVar = this.futures;
        // Lists the pending inputs while they are held; otherwise uses the base text.
        return zzfylVar != null ? "futures=".concat(zzfylVar.toString()) : super.zza();
    }

    @Override
    public final void zzb() {
        zzfyl zzfylVar = this.futures;
        // afterCompletion(1) runs first. If the aggregate was cancelled and inputs remain, each is
        // then cancelled with the zzo() flag.
        afterCompletion(1);
        if (zzfylVar != null & isCancelled()) {
            boolean zZzo = zzo();
            Iterator it = zzfylVar.zze_3();
            while (it.hasNext()) {
                ((Future) it.next()).cancel(zZzo);
            }
        }
    }
}
