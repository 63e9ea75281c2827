/*
 * A zzeub whose zzb puts the boolean "sdk_prefetch" set to true into a zzcva's zza, and only when
 * it was constructed with prefetch true. zza does nothing.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzcva;
import com.google.android.gms.internal.ads.zzeub;

public final class PrefetchHintApplier implements zzeub {
   public final boolean prefetch;

   public PrefetchHintApplier(boolean prefetch) {
      this.prefetch = prefetch;
   }

   public final void zza(Object value) {
   }

   public final void zzb(Object value) {
      zzcva request = (zzcva)value;
      if(this.prefetch) {
         request.zza.putBoolean("sdk_prefetch", true);
      }
   }
}
