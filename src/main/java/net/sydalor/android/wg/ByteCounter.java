/*
 * Synchronized running totals that only grow while enabled is true. Example: when enabled with
 * byteCount 100, addBytes(50, 2) gives 150. After stopCounting, both totals read -1 and further
 * adds are ignored.
 */
package net.sydalor.android.wg;

public final class ByteCounter {
    public boolean enabled;
    public long byteCount;
    public long extraCount;

    public final synchronized long getCount() {
        return byteCount;
    }

    public final synchronized void addBytes(final long byteValue, final long extraValue) {
        if (enabled) {
            byteCount += byteValue;
            extraCount += extraValue;
        }
    }

    public final synchronized void stopCounting() {
        enabled = false;
        extraCount = -1L;
        byteCount = -1L;
    }
}
