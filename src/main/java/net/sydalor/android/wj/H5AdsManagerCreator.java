/*
 * Supplies creation paths for an H5 ads manager. The client API path calls zzl; the remote path
 * loads DynamiteH5AdsManagerCreatorImpl through zzs.zzb and calls zze. Both pass the wrapped
 * context, the request params, 252530000 and the listener wrapped in a new zzblb. The fallback
 * returns a new zzblo without calling zzaz.a.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.h5.OnH5AdsEventListener;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzblj;
import com.google.android.gms.internal.ads.zzblk;
import com.google.android.gms.internal.ads.zzblo;
import com.google.android.gms.internal.ads.zzbpq;

public final class H5AdsManagerCreator extends ClientApiTask {
    public final Context context;
    public final zzbpq adRequestParams;
    public final OnH5AdsEventListener h5EventListener;

    public H5AdsManagerCreator(final zzaz clientApi, final Context context, final zzbpq adRequestParams, final OnH5AdsEventListener h5EventListener) {
        this.context = context;
        this.adRequestParams = adRequestParams;
        this.h5EventListener = h5EventListener;
    }

    @Override
    public final Object createFallback() {
        return new zzblo();
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzl(ObjectWrapper.wrap(this.context), this.adRequestParams, 252530000, new zzblb(this.h5EventListener));
    }

    @Override
    public final Object createFromRemote() {
        final Context context = this.context;
        final IObjectWrapper wrap = ObjectWrapper.wrap(context);
        try {
            // The lambda turns the returned IBinder into an interface through zzblj.zzb, and the
            // result is cast to zzblk before zze is called.
            return ((zzblk)zzs.zzb(context, "com.google.android.gms.ads.DynamiteH5AdsManagerCreatorImpl", binder -> zzblj.zzb((IBinder) binder))).zze(wrap, this.adRequestParams, 252530000, new zzblb(this.h5EventListener));
        }
        catch (zzr | RemoteException | NullPointerException ex) {
            // Load failures, remote errors and a NullPointerException all give null here with
            // nothing reported, unlike OutOfContextTesterCreator.
            return null;
        }
    }
}
