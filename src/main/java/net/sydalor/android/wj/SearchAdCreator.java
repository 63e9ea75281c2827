/*
 * Supplies creation paths from a size and unit id, with no request params. The client API path
 * calls zzf with the wrapped context, size, unit id and 252530000. The fallback calls zzaz.a with
 * "search" and returns a new zzfm.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzfm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SearchAdCreator extends ClientApiTask {
    public final Context context;
    public final zzr adSize;
    public final String adUnitId;
    public final zzaz clientApi;

    public SearchAdCreator(final zzaz clientApi, final Context context, final zzr adSize, final String adUnitId) {
        this.context = context;
        this.adSize = adSize;
        this.adUnitId = adUnitId;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallback() {
        zzaz.a(this.context, "search");
        return new zzfm();
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzf(ObjectWrapper.wrap(this.context), this.adSize, this.adUnitId, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        // Request params are passed as null here, and the final argument is 3, where the banner
        // and app open creators pass 1 and 4.
        return this.clientApi.a.zza(this.context, this.adSize, this.adUnitId, null, 3);
    }
}
