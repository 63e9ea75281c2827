/*
 * Supplies creation paths for the object named by DynamiteOfflineUtilsCreatorImpl. The client API
 * path (zzm) and the remote path (zze on the loaded zzbtm) both take the wrapped context, the
 * request params and 252530000. The fallback returns null.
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
import com.google.android.gms.internal.ads.zzbtl;
import com.google.android.gms.internal.ads.zzbtm;

public final class OfflineUtilsCreator extends ClientApiTask {
    public final Context context;
    public final zzbpq adRequestParams;

    public OfflineUtilsCreator(final zzaz clientApi, final Context context, final zzbpq adRequestParams) {
        this.context = context;
        this.adRequestParams = adRequestParams;
    }

    @Override
    public final Object createFallback() {
        return null;
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzm(ObjectWrapper.wrap(this.context), adRequestParams, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        final Context context = this.context;
        final IObjectWrapper wrap = ObjectWrapper.wrap(context);
        try {
            // zzs.zzb is given the implementation class name and a lambda that converts the
            // IBinder through zzbtl.zzb; the result is cast to zzbtm.
            return ((zzbtm)zzs.zzb(context, "com.google.android.gms.ads.DynamiteOfflineUtilsCreatorImpl", binder -> zzbtl.zzb((IBinder) binder))).zze(wrap, this.adRequestParams, 252530000);
        }
        catch (zzr | RemoteException | NullPointerException ex) {
            // Any zzr, RemoteException or NullPointerException is swallowed and yields null, the
            // same value the fallback returns, so callers cannot tell the two cases apart.
            return null;
        }
    }
}
