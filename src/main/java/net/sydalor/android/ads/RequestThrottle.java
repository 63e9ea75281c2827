/*
 * Keeps a LinkedList of zzfes entries along with a capacity and an age limit; pruneExpired trims
 * old entries off the head and counts each eviction in stats.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.internal.ads.zzfes;

import java.util.LinkedList;

public final class RequestThrottle {
    public final int capacity;
    public final int maxAgeMillis;
    public final ThrottleStats stats = new ThrottleStats();
    public final LinkedList queue = new LinkedList();

    public RequestThrottle(int capacity, int maxAgeMillis) {
        this.capacity = capacity;
        this.maxAgeMillis = maxAgeMillis;
    }

    // Drops entries from the head of the queue once they are older than maxAgeMillis.
    public final void pruneExpired() {
        while (!this.queue.isEmpty()) {
            // Only the head is tested, so the loop stops at the first entry still within age; with
            // now at 10000, zzd at 4000 and maxAgeMillis 5000, the age of 6000 evicts it.
            if (zzv.zzD().currentTimeMillis() - ((zzfes) this.queue.getFirst()).zzd >= ((long) this.maxAgeMillis)) {
                this.stats.evictedCount++;
                this.stats.counters.zzb++;
                this.queue.remove();
            } else {
                return;
            }
        }
    }
}
