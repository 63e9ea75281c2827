/*
 * Turns any connection failure into a completed pending result, so nothing waiting on it hangs.
 * The constructor keeps only the pending result.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;

/**
 * Completes the pending result with status code 8 when the connection fails.
 */
public final class ConnectionFailedStatusListener implements GoogleApiClient.OnConnectionFailedListener {
    public final StatusPendingResult pendingResult;

    public ConnectionFailedStatusListener(final zaaz zaazOwner, final StatusPendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        // The incoming ConnectionResult is not read, so every failure produces the same status
        // code.
        final Status status = new Status(8);
        this.pendingResult.setResult(status);
    }
}
