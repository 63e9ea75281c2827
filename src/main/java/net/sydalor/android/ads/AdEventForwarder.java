/*
 * Forwards each zzbwx callback to the wrapped zzdua. Each one calls a method on the delegate's
 * field b with the delegate's field a as the first argument, followed by any int code or reward
 * item the callback received. Any RemoteException from the target reaches the caller unchanged.
 */
package net.sydalor.android.ads;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzbws;
import com.google.android.gms.internal.ads.zzbwx;
import com.google.android.gms.internal.ads.zzdua;

public final class AdEventForwarder extends zzbwx {
    public final zzdua delegate;

    public AdEventForwarder(zzdua delegate) {
        this.delegate = delegate;
    }

    public final void zze() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzj(delegate.a);
    }

    public final void zzf() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzo(delegate.a);
    }

    public final void zzg() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzk(delegate.a);
    }

    public final void zzh(int i) throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzn(delegate.a, i);
    }

    public final void zzi(zze adError) throws RemoteException {
        zzdua delegate = this.delegate;
        // Unpacks the error's zza so this path reaches the same zzn method as zzh; a null adError
        // throws NullPointerException.
        delegate.b.zzn(delegate.a, adError.zza);
    }

    public final void zzj() throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzr(delegate.a);
    }

    public final void zzk(zzbws rewardItem) throws RemoteException {
        zzdua delegate = this.delegate;
        delegate.b.zzl(delegate.a, rewardItem);
    }
}
