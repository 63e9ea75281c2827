/*
 * Mutable holder for a zzafa format, an index and a timestamp.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzafa;

public final class SampleInfo {
   public zzafa format;
   public int index;
   public long timestampUs;
}
