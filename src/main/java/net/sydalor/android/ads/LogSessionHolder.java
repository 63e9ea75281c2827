/*
 * Holds a LogSessionId taken from LogSessionIds.obtain() at construction and kept in a public,
 * reassignable field.
 */
package net.sydalor.android.ads;

import android.media.metrics.LogSessionId;

import net.sydalor.android.media.LogSessionIds;

public final class LogSessionHolder {

    public LogSessionId logSessionId;

    public LogSessionHolder() {
        this.logSessionId = LogSessionIds.obtain();
    }
}
