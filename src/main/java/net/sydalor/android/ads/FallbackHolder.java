/*
 * Holds one shared zzdur, created when the class initializes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzdur;

public abstract class FallbackHolder {
    public static final zzdur INSTANCE = new zzdur();
}
