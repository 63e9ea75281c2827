/*
 * Holds one static AdData.Ext8Impl companion instance, created once at class initialization.
 */
package net.sydalor.android.adextension;

import androidx.privacysandbox.ads.adservices.common.AdData;

public abstract class AdData8Holder {

   public AdData8Holder() {
   }

   public static final AdData.Ext8Impl.Companion ext8Companion = new AdData.Ext8Impl.Companion(null);


}
