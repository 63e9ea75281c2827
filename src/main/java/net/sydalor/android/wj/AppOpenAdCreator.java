/*
 * Supplies three creation paths for ClientApiTask. createFromClientApi calls zzc on the given zzcr
 * with the wrapped context, size, unit id, request params and 252530000. createFromRemote goes
 * through clientApi.a.zza with final argument 4. createFallback calls zzaz.a with "app_open" and
 * returns a new zzfm.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbpq;

public final class AppOpenAdCreator extends ClientApiTask {
    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final zzbpq adRequestParams;
    public final zzaz clientApi;

 public AppOpenAdCreator(final zzaz clientApi, final Context context, final zzr adSize, final String adUnitId, final zzbpq adRequestParams) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequestParams = adRequestParams;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallback() {
        zzaz.a(this.context, "app_open");
        return new zzfm();
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        // A RemoteException from the zzcr call is declared rather than caught here, so it reaches
        // the caller.
        return api.zzc(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.adRequestParams, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        return this.clientApi.a.zza(this.context, this.adSize, this.adUnitId, this.adRequestParams, 4);
    }
}
