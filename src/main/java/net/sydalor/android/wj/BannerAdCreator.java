/*
 * Supplies three creation paths for ClientApiTask. createFromClientApi calls zzd on the given zzcr
 * with the wrapped context, size, unit id, request params and 252530000. createFallback calls
 * zzaz.a with "banner" and returns a new zzfm.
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

public final class BannerAdCreator extends ClientApiTask {
    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final zzbpq adRequestParams;
    public final zzaz clientApi;

    public BannerAdCreator(final zzaz clientApi, final Context context, final zzr adSize, final String adUnitId, final zzbpq adRequestParams) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.adRequestParams = adRequestParams;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallback() {
        zzaz.a(this.context, "banner");
        return new zzfm();
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzd(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, this.adRequestParams, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        // Same remote call as the app open and search creators; only the final argument differs: 1
        // here, 4 for app open and 3 for search.
        return this.clientApi.a.zza(this.context, this.adSize, this.adUnitId, this.adRequestParams, 1);
    }
}
