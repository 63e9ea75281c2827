package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Hands the pending result's field f to BasePendingResult.zal when this object is finalized.
 */
public final class PendingResultCleaner {

    public final BasePendingResult pendingResult;

    public PendingResultCleaner(final BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    /**
     * Runs only when the garbage collector finalizes this object, at no fixed time and possibly
     * never.
     */
    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(this.pendingResult.f);
        super.finalize();
    }
}
