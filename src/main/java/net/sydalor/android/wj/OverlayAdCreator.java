/*
 * Supplies creation paths for an ad overlay, working from an Activity rather than a plain Context.
 * The client API path calls zzn with only the wrapped activity. The remote path reads the zzle
 * flag: when true, it loads ChimeraAdOverlayCreatorImpl and passes its zze result to zzbtp.zzI;
 * when false, it hands the activity to clientApi.e.zza. The fallback calls zzaz.a with
 * "ad_overlay" and returns null.
 */
package net.sydalor.android.wj;

import android.app.Activity;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbts;
import com.google.android.gms.internal.ads.zzbtt;
import com.google.android.gms.internal.ads.zzbun;

public final class OverlayAdCreator extends ClientApiTask {
    public final Activity activity;
    public final zzaz clientApi;

    public OverlayAdCreator(final zzaz clientApi, final Activity activity) {
        this.activity = activity;
        this.clientApi = clientApi;
    }

    @Override
    public final Object createFallback() {
        zzaz.a(this.activity, "ad_overlay");
        return null;
    }

    @Override
    public final Object createFromClientApi(final zzcr api) throws RemoteException {
        return api.zzn(ObjectWrapper.wrap(this.activity));
    }

    @Override
    public final Object createFromRemote() {
        final Activity activity = this.activity;
        zzbde.zza(activity);
        final zzbcv enabledFlag = zzbde.zzle;
        if ((Boolean) zzbd.zzc().zzb(enabledFlag)) {
            try {
                final IObjectWrapper wrapper = ObjectWrapper.wrap(activity);
                return zzbtp.zzI(((zzbtt)zzs.zzb(activity, "com.google.android.gms.ads.ChimeraAdOverlayCreatorImpl", binder -> zzbts.zzb((IBinder) binder))).zze(wrapper));
            }
            catch (zzr | RemoteException | NullPointerException obj) {
                (clientApi.g = zzbun.zza(activity.getApplicationContext())).zzh(obj, "ClientApiBroker.createAdOverlay");
                // A failed load does not fall through to clientApi.e. The zzbun obtained for the
                // application context is assigned to clientApi.g, the error is reported with a
                // call-site tag, and null is returned.
                return null;
            }
        }
        return clientApi.e.zza(activity);
    }
}
