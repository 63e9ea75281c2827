/*
 * Holds one zzffs instance, created at class load and shared as SHARED.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzffs;

public abstract class SharedGlobals {
   public static final zzffs SHARED = new zzffs();
}
