/*
 * A TelephonyCallback that turns each display-info change into a network type and pushes it to its
 * target. Override network types 3, 4 and 5 map to 10, and every other override maps to 5. Both
 * modes use this same mapping; mode 0 delivers the result through zzel's b, and any other mode
 * delivers it through NetworkTypeObserver.updateNetworkType.
 */
package net.sydalor.android.ads;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

import androidx.media3.common.util.NetworkTypeObserver;

import com.google.android.gms.internal.ads.zzel;

public final class DisplayInfoDispatcher extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
   /**
    * Mode 0 requires target to be a zzel, and any other value requires a NetworkTypeObserver. A
    * mismatch throws ClassCastException on the first callback.
    */
   public final int mode;
   public final Object target;

   public DisplayInfoDispatcher(Object target, int mode) {
      super();
      this.mode = mode;
      this.target = target;
   }

   public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
      switch(this.mode) {
      case 0:
         boolean advancedType;
         classify: {
            int overrideType = info.getOverrideNetworkType();
            // For example, override 4 gives networkType 10, while override 0 falls through and
            // gives 5.
            if(overrideType != 3 && overrideType != 4 && overrideType != 5) {
               advancedType = false;
               break classify;
            }

            advancedType = true;
         }

         int networkType;
         if(advancedType) {
            networkType = 10;
         } else {
            networkType = 5;
         }

         ((zzel)this.target).b(networkType);
         return;
      default:
         boolean isAdvanced;
         classifyObserver: {
            int displayOverrideType = info.getOverrideNetworkType();
            if(displayOverrideType != 3 && displayOverrideType != 4 && displayOverrideType != 5) {
               isAdvanced = false;
               break classifyObserver;
            }

            isAdvanced = true;
         }

         int resultType;
         if(isAdvanced) {
            resultType = 10;
         } else {
            resultType = 5;
         }

         ((NetworkTypeObserver)this.target).updateNetworkType(resultType);
      }
   }
}
