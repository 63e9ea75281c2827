/*
 * Handles uncaught exceptions by passing them first to the reporter and then to the previous
 * handler, if one was supplied. Forwarding happens whether reporting succeeds, fails, or its
 * failure log itself throws. In that last case the logging failure is rethrown after forwarding.
 */
package net.sydalor.android.ads;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.internal.ads.zzbun;

public final class CrashReportingHandler implements Thread.UncaughtExceptionHandler {
    public final int variant;
    public final zzbun reporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportingHandler(zzbun reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler, int i) {
        this.variant = i;
        this.defaultHandler = uncaughtExceptionHandler;
        this.reporter = reporter;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
        // Both branches pick the same handler, so the variant has no effect here.
        switch (this.variant) {
            case 0:
                uncaughtExceptionHandler = this.defaultHandler;
                break;
            default:
                uncaughtExceptionHandler = this.defaultHandler;
                break;
        }
        try {
            this.reporter.zzg(thread, throwable);
        } catch (Throwable reportFailure) {
            try {
                zzo.zzg("AdMob exception reporter failed reporting the exception.");
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                    // Returns early so the call below does not forward the exception a second
                    // time.
                    return;
                }
                return;
            } catch (Throwable logFailure) {
                if (uncaughtExceptionHandler != null) {
                    uncaughtExceptionHandler.uncaughtException(thread, throwable);
                }
                // Only the logging failure propagates, and only after the original exception was
                // forwarded.
                throw logFailure;
            }
        }
        // Reached only when the reporter succeeds. A null previous handler means the exception
        // stops here.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
