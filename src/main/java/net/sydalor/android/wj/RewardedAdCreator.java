/*
 * Supplies creation paths for a rewarded object that needs no size. The client API path calls zzp
 * with the wrapped context, unit id, request params and 252530000. The remote path delegates to
 * the static zzbxh.zza with the unwrapped context.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzfs;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbxh;

public final class RewardedAdCreator extends ClientApiTask {
    public final Context context;
    public final String adUnitId;
    public final zzbpq adRequestParams;

 public RewardedAdCreator(final zzaz clientApi, final Context context, final String adUnitId, final zzbpq adRequestParams) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequestParams = adRequestParams;

    }

    @Override
    public final Object createFallback() {
        zzaz.a(context, "rewarded");
        // This returns a new zzfs, whereas the banner, app open and search creators return zzfm.
        return new zzfs();
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzp(ObjectWrapper.wrap(context), adUnitId, adRequestParams, 252530000);
    }

    @Override
    public final Object createFromRemote() {
        return zzbxh.zza(context, adUnitId, adRequestParams);
    }
}
