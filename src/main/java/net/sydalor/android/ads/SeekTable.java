/*
 * A seek index built from parallel arrays of times and byte positions, together with a fixed
 * duration, a data-end time and a block count. zze finds an index in positions with zzex.zzd and
 * returns the time at that index. zzg finds an index in times and returns one or two zzaev points.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzaes;
import com.google.android.gms.internal.ads.zzaev;
import com.google.android.gms.internal.ads.zzex;

public final class SeekTable implements SeekIndex {
   public final long[] positions;
   public final long[] timesUs;
   public final long durationUs;
   public final long dataEndUs;
   public final int blockCount;

   /**
    * Both arrays are read at the same index, so they must have the same length.
    */
   public SeekTable(long[] timesUs, long[] positions, long durationUs, long dataEndUs, int blockCount) {
      this.timesUs = timesUs;
      this.positions = positions;
      this.durationUs = durationUs;
      this.dataEndUs = dataEndUs;
      this.blockCount = blockCount;
   }

   public final long zza() {
      return this.durationUs;
   }

   public final int zzc() {
      return this.blockCount;
   }

   public final long zzd() {
      return this.dataEndUs;
   }

   public final long zze(long position) {
      long[] times = this.timesUs;
      return times[zzex.zzd(this.positions, position, true, true)];
   }

   public final zzaes zzg(long timeUs) {
      long[] times = this.timesUs;
      int index = zzex.zzd(times, timeUs, true, true);
      zzaev point = new zzaev(times[index], this.positions[index]);
      // When point.zzb is below timeUs and the index is not the last entry, the point is paired
      // with the next entry. Otherwise, for example at the final entry, the point is paired with
      // itself.
      return point.zzb < timeUs && index != times.length - 1?new zzaes(point, new zzaev(this.timesUs[index + 1], this.positions[index + 1])):new zzaes(point, point);
   }

   public final boolean zzh() {
      return true;
   }
}
