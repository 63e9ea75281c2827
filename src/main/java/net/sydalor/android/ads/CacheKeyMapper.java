/*
 * Turns the outcome of a cache-key lookup into a zzezl, stores it on the owning AdSession and
 * returns it. A nonzero flag treats the input as a zzbvq response and builds the key from its zzj
 * string. A zero flag treats the input as a zzdyx error and logs it. It then builds a fallback key
 * from the request info through owner.keyFactory.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzcve;
import com.google.android.gms.internal.ads.zzdyx;
import com.google.android.gms.internal.ads.zzezl;
import com.google.android.gms.internal.ads.zzfcw;
import com.google.android.gms.internal.ads.zzfej;
import com.google.android.gms.internal.ads.zzfet;
import com.google.android.gms.internal.ads.zzfev;
import com.google.android.gms.internal.ads.zzfve;

public final class CacheKeyMapper implements zzfve {
    public final int flag;
    public final AdSession owner;

    public CacheKeyMapper(AdSession owner, int flag) {
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public Object apply(Object signal) {
        // flag picks the branch; a signal of the other type fails the cast with
        // ClassCastException.
        if (flag != 0) {
            zzbvq response = (zzbvq) signal;
            String keyValue = response.zzj;
            zzfev key = new zzfev(keyValue);
            owner.cacheKeyResult = new zzezl(response, key);
            return owner.cacheKeyResult;
        }
        zzdyx error = (zzdyx) signal;
        int i = zze.zza;
        zzo.zzh("", error);
        zze.zza("Failed to get a cache key, reverting to legacy flow.");
        zzcve component = (zzcve) owner.requestSource;
        zzfcw requestInfo = component.zzf();
        // The fallback key comes from requestInfo's zzd, zzf and zzj, and the resulting zzezl
        // carries a null response.
        zzfet cacheKey = ((zzfej) owner.keyFactory).zzc(requestInfo.zzd, requestInfo.zzf, requestInfo.zzj);
        owner.cacheKeyResult = new zzezl(null, cacheKey);
        return owner.cacheKeyResult;
    }

}
