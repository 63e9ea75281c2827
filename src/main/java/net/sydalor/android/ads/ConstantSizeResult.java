/*
 * A zzfyf result that always reports the value given to the constructor. Each of zzb, zzc, zzd and
 * zze ignores its arguments and returns this same instance, so once a chain reaches it the result
 * no longer changes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfyf;

import java.util.Comparator;

public final class ConstantSizeResult extends zzfyf {
   public final int value;

   public ConstantSizeResult(int value) {
      this.value = value;
   }

   public final int zza() {
      return this.value;
   }

   public final zzfyf zzb(int first, int second) {
      return this;
   }

   public final zzfyf zzc(Object left, Object right, Comparator comparator) {
      return this;
   }

   public final zzfyf zzd(boolean first, boolean second) {
      return this;
   }

   public final zzfyf zze(boolean first, boolean second) {
      return this;
   }
}
