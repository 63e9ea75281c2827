/*
 * Supplies creation paths for a signal generator. The client API path calls zzq; the remote path
 * loads DynamiteSignalGeneratorCreatorImpl through zzs.zzb and calls zze on the resulting zzbzd.
 * Both pass the wrapped context, the request params and 252530000. The fallback returns null.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbzc;
import com.google.android.gms.internal.ads.zzbzd;

public final class SignalGeneratorCreator extends ClientApiTask {
    public final Context context;
    public final zzbpq adRequestParams;

    public SignalGeneratorCreator(zzaz clientApi, Context context, zzbpq adRequestParams) {
        this.context = context;
        this.adRequestParams = adRequestParams;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createFromClientApi(zzcr creator) throws RemoteException {
        return creator.zzq(ObjectWrapper.wrap(context), this.adRequestParams, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        final Context ctx = this.context;
        // The context is wrapped before the try, so the wrapper is built even when loading then
        // fails.
        final IObjectWrapper wrappedContext = ObjectWrapper.wrap(ctx);
        try {
            return ((zzbzd) zzs.zzb(
                    ctx,
                    "com.google.android.gms.ads.DynamiteSignalGeneratorCreatorImpl",
                    binder -> zzbzc.zzb((IBinder) binder)
            )).zze(wrappedContext, this.adRequestParams, 252530000);
        } catch (zzr | RemoteException | NullPointerException e) {
            // zzr, RemoteException and NullPointerException are swallowed without reporting, so a
            // failed load and the fallback both give null.
            return null;
        }
    }
}
