/*
 * Holds one static AdData.Ext10Impl companion instance, created once at class initialization.
 */
package net.sydalor.android.adextension;

import androidx.privacysandbox.ads.adservices.common.AdData;

public abstract class AdData10Holder {
   public AdData10Holder() {
   }

  public static final AdData.Ext10Impl.Companion ext10Companion = new AdData.Ext10Impl.Companion(null);

}
