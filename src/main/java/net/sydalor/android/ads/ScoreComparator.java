/*
 * Comparator that ranks zzfku entries by a score found by looking up each entry's zzc() key in a
 * zzfld.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.internal.ads.zzcvr;
import com.google.android.gms.internal.ads.zzfku;
import com.google.android.gms.internal.ads.zzfld;

import java.util.Comparator;

/**
 * Orders {@link zzfku} entries by descending score looked up in a {@link zzfld}, then by
 * ascending zzb() value.
 */
public final class ScoreComparator implements Comparator<zzfku> {

    public final zzfld valueLookup;

    public ScoreComparator(zzfld valueLookup) {
        this.valueLookup = valueLookup;
    }

    @Override
    public int compare(zzfku reference, zzfku other) {
        zzea otherValue = valueLookup.zza(other.zzc());
        // A looked-up value that is not a zzcvr, null included, scores 0.0.
        double otherScore = otherValue instanceof zzcvr ? ((zzcvr) otherValue).zzc() : 0.0d;
        zzea referenceValue = valueLookup.zza(reference.zzc());
        // The arguments are swapped so that high scores come first; for scores 2.0 and 5.0 the
        // result is positive, placing the 5.0 entry first.
        int compare = Double.compare(otherScore, referenceValue instanceof zzcvr ? ((zzcvr) referenceValue).zzc() : 0.0d);
        if (compare == 0) {
            // Ties fall back to ascending zzb(), for example 3 before 7.
            compare = Long.compare(reference.zzb(), other.zzb());
        }
        return compare;
    }
}
