/*
 * Holds one shared zzdrd instance, created when the class initializes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzdrd;

public abstract class ConstantHolderTwo {
   public static final zzdrd instance = new zzdrd();
}
