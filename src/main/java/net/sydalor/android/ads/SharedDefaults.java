/*
 * Holds one zzdqs instance, created when the class initializes and shared through a static field.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzdqs;

public abstract class SharedDefaults {

    public static final zzdqs sharedInstance = new zzdqs();
}
