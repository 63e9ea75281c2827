/*
 * Reports the completion of an asynchronous result to a delegate callback. In mode 0 the futures
 * from a zzcri are run one after another on the owner's executor a. A mode-1 instance is then
 * attached to the end of that chain. A null or empty list finishes through zzcrk instead. Every
 * nonzero mode forwards a zzcra or a failure to the delegate and schedules zzcrp.zzb(owner) on
 * zzcaf.zzf.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzcaf;
import com.google.android.gms.internal.ads.zzcra;
import com.google.android.gms.internal.ads.zzcri;
import com.google.android.gms.internal.ads.zzcrk;
import com.google.android.gms.internal.ads.zzcrl;
import com.google.android.gms.internal.ads.zzcrp;
import com.google.android.gms.internal.ads.zzgdj;
import com.google.android.gms.internal.ads.zzgdn;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

/**
 * Mode 0 chains the futures of a zzcri result; any other mode forwards a single zzcra result.
 */
public final class ForwardingCallback implements zzgdj {

    public final int mode;
    public final zzgdj delegate;
    public final zzcrp owner;

    public ForwardingCallback(zzcrp owner, zzgdj delegate, int mode) {
        this.mode = mode;
        // Only mode 1 rejects a null owner; other modes store it as given.
        switch (mode) {
            case 1:
                this.delegate = delegate;
                Objects.requireNonNull(owner);
                this.owner = owner;
                break;
            default:
                this.delegate = delegate;
                this.owner = owner;
                break;
        }
    }

    @Override
    public void zza(Throwable th) {
        switch (mode) {
            // In mode 0 the delegate sees the failure before zzcrp.zzb is scheduled; other modes
            // schedule it first and then forward.
            case 0:
                delegate.zza(th);
                zzcaf.zzf.execute(() -> {
                    zzcrp.zzb(owner);
                });
                return;
            default:
                zzcaf.zzf.execute(() -> {
                    zzcrp.zzb(owner);
                });
                delegate.zza(th);
                return;
        }
    }

    @Override
    public void zzb(Object obj) {
        switch (mode) {
            case 0: {
                zzcri response = (zzcri) obj;
                List list = response.zza;
                if (list != null && !list.isEmpty()) {
                    // The chain starts from zzgdn.zzh(null), and each loop pass appends one step
                    // running on executor a.
                    ListenableFuture chain = zzgdn.zzh(null);
                    for (ListenableFuture listenableFuture : (List<ListenableFuture>) list) {
                        Class<Throwable> cls = Throwable.class;
                        zzcrl fallback = new zzcrl(delegate);
                        Executor executor = owner.a;
                        zzgdj callback = delegate;
                        zzcrp session = owner;
                        // Each step wraps the previous one with zzgdn.zzf using Throwable.class
                        // and a zzcrl fallback. It then passes the next future and the previous
                        // zzcra to zzcrp.zza, so the futures run strictly in list order.
                        chain = zzgdn.zzn(zzgdn.zzf(chain, cls, fallback, executor),
                                result -> zzcrp.zza(session, callback, listenableFuture, (zzcra) result), executor);
                    }
                    // The last result goes to a mode-1 callback, which schedules zzcrp.zzb and
                    // then notifies the delegate.
                    zzgdn.zzr(chain, new ForwardingCallback(owner, delegate, 1), owner.a);
                    return;
                }
                // With no futures, zzcrk(delegate) runs on executor a, and zzcrp.zzb is not
                // scheduled from here.
                owner.a.execute(new zzcrk(delegate));
                return;
            }
            default: {
                zzcra result = (zzcra) obj;
                zzcaf.zzf.execute(() -> {
                    zzcrp.zzb(owner);
                });
                delegate.zzb(result);
                return;
            }
        }
    }

}
