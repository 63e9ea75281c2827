/*
 * Holds one zzdwj instance, created when the class initializes and shared through a static field.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzdwj;

public abstract class SharedHolder {

    public static final zzdwj sharedInstance = new zzdwj();
}
