/*
 * Implements each zzfqk callback shown with an empty body, so every call does nothing, whatever
 * its arguments, including null or empty arrays.
 */
package net.sydalor.android.ads;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzfqk;

public final class NoOpCallback extends zzfqk {
    public final void zze(IObjectWrapper wrapper, String first, String second) {
    }

    public final void zzf() {
    }

    public final void zzg(int i) {
    }

    public final void zzh(int[] values) {
    }

    public final void zzi(int i) {
    }

    public final void zzj(byte[] bytes) {
    }
}
