/*
 * Holds one static AdData.Ext4Impl companion instance, created once at class initialization.
 */
package net.sydalor.android.adextension;

import androidx.privacysandbox.ads.adservices.common.AdData;

public abstract class AdData4Holder {

   public static final AdData.Ext4Impl.Companion ext4Companion = new AdData.Ext4Impl.Companion(null);

   public AdData4Holder() {
   }

}
