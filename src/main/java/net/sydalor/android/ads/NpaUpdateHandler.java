/*
 * Turns a JSON update into a consent value and timestamp for zzbyf.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzbyf;
import com.google.android.gms.internal.ads.zzclh;

import org.json.JSONObject;

public final class NpaUpdateHandler implements zzclh {
    public final zzbyf consent;

    public NpaUpdateHandler(zzbyf zzbyf) {
        this.consent = zzbyf;
    }

    @Override
    public final void zza(JSONObject json) {
        long optLong = json.optLong("timestamp");
        // -1 when npa_reset is true. Otherwise 1 for npa true and 0 for npa false or missing. A
        // missing timestamp becomes 0.
        int i = -1;
        if (!json.optBoolean("npa_reset")) {
            i = true != json.optBoolean("npa") ? 0 : 1;
        }
        this.consent.zzb(i, optLong);
    }
}
