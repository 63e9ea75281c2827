/*
 * Supplies creation paths gated by the zzjO flag. The client API and remote paths both call
 * zzbde.zza on the context and read zzjO through zzbd.zzc().zzb, returning null when it is false.
 * Otherwise they call zzi, or zze after loading DynamiteOutOfContextTesterCreatorImpl, with the
 * wrapped context, request params and 252530000.
 */
package net.sydalor.android.wj;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzad;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzbd;
import com.google.android.gms.ads.internal.client.zzcr;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.util.client.zzr;
import com.google.android.gms.ads.internal.util.client.zzs;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbde;
import com.google.android.gms.internal.ads.zzbpq;
import com.google.android.gms.internal.ads.zzbun;

public final class OutOfContextTesterCreator extends ClientApiTask {
  public final Context context;
  public final zzbpq adRequestParams;

  public OutOfContextTesterCreator(zzaz clientApi, Context context, zzbpq adRequestParams) {
    this.context = context;
    this.adRequestParams = adRequestParams;
  }

  @Override
  public final Object createFallback() {
    // The fallback still calls zzaz.a with "out_of_context_tester" but produces no object.
    zzaz.a(this.context, "out_of_context_tester");
    return null;
  }

  @Override
  public final Object createFromClientApi(zzcr creator) throws RemoteException {
    Context ctx = this.context;
    IObjectWrapper wrappedContext = ObjectWrapper.wrap(ctx);

    zzbde.zza(ctx);
    zzbcv enabledFlag = zzbde.zzjO;
    Object enabledValue = zzbd.zzc().zzb(enabledFlag);
    if ((Boolean) enabledValue) {
      return creator.zzi(wrappedContext, this.adRequestParams, 252530000);
    }
    return null;
  }

  @Override
  public final Object createFromRemote() {
    Context ctx = this.context;
    IObjectWrapper wrappedContext = ObjectWrapper.wrap(ctx);

    zzbde.zza(ctx);
    zzbcv enabledFlag = zzbde.zzjO;
    Object enabledValue = zzbd.zzc().zzb(enabledFlag);
    if (!(Boolean) enabledValue) return null;

    try {
      // Here a new zzad serves as the binder conversion instead of a lambda, and its result is
      // cast to zzdx.
      Object dynamiteObj = zzs.zzb(
          ctx,
          "com.google.android.gms.ads.DynamiteOutOfContextTesterCreatorImpl",
          new zzad());

      zzdx creator = (zzdx) dynamiteObj;

      return creator.zze(wrappedContext, this.adRequestParams, 252530000);
    } catch (zzr | RemoteException | NullPointerException e) {
      // Unlike the H5, offline utils and signal generator creators, this path passes failures to
      // zzbun.zza(ctx).zzh with a call-site tag before returning null.
      zzbun.zza(ctx).zzh(e, "ClientApiBroker.getOutOfContextTester");
      return null;
    }
  }
}
