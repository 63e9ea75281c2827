/*
 * Holds one shared zzctg instance, created when the class initializes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzctg;

public abstract class ConstantHolder {
   public static final zzctg instance = new zzctg();
}
