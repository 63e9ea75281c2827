/*
 * A zzdm callback whose zze does nothing in modes 0 and 1. In any other mode it passes the error
 * to the ad inspector closed listener held in field k of zzey.zzf(), building an AdInspectorError
 * from the error's zza, zzb and zzc. Both private handlers are empty.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.android.gms.ads.internal.client.zzdm;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.ads.internal.client.zzey;

public final class InspectorErrorDispatcher extends zzdm {
   public final int mode;

   public InspectorErrorDispatcher(int mode) {
      super();
      this.mode = mode;
   }

   private final void handleAdError(zze error) {
   }

   private final void handleAdResult(zze error) {
   }

   public final void zze(zze error) {
      switch(this.mode) {
      case 0:
         return;
      case 1:
         return;
      default:
         // The listener is read on every call, so one registered after construction is used. When
         // none is set, the event is dropped.
         OnAdInspectorClosedListener listener = zzey.zzf().k;
         if(listener != null) {
            AdInspectorError inspectorError;
            // A null error reaches the listener as a null AdInspectorError.
            if(error == null) {
               inspectorError = null;
            } else {
               inspectorError = new AdInspectorError(error.zza, error.zzb, error.zzc);
            }

            listener.onAdInspectorClosed(inspectorError);
         }
      }
   }
}
