/*
 * Keeps holder.a in step with outstanding results. The listener is built with the holder and one
 * pending result, and on completion it takes that result out of holder.a.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.zaaa;

/**
 * Removes the pending result from the holder's collection once it completes.
 */
public final class RemoveOnCompleteListener implements PendingResult.StatusListener {

    public final BasePendingResult pendingResult;
    public final zaaa holder;

    public RemoveOnCompleteListener(final zaaa holder, final BasePendingResult basePendingResult) {
        this.pendingResult = basePendingResult;
        this.holder = holder;
    }

    @Override
    public final void onComplete(Status status) {
        // The Status is not checked, so a successful, failed or cancelled result is removed in the
        // same way.
        this.holder.a.remove(this.pendingResult);
    }
}
