/*
 * Holds one shared zzdhg, created when the class initializes.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzdhg;

public abstract class DefaultsHolder {
    public static final zzdhg INSTANCE = new zzdhg();
}
