/*
 * Serves as both connection and failure listener for the connecting manager. On connect, it
 * registers a SignInResultCallback with manager.k. On failure, it applies the same rule
 * SignInResultTask uses, holding manager.b.
 */
package net.sydalor.android.connection;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.locks.Lock;

public final class ConnectionListener implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public final zaar manager;
    public ConnectionListener(final zaar manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        final zaar manager = this.manager;
        // manager.r must already be set; checkNotNull throws before manager.k is touched.
        Preconditions.checkNotNull(manager.r);
        Preconditions.checkNotNull(manager.k).zaa(new SignInResultCallback(manager));
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        zaar manager = this.manager;
        Lock lockToAcquire = manager.b;
        Lock lock = manager.b;
        lockToAcquire.lock();
        try {
            // When manager.l is set and the failure has no resolution, it calls d then a instead
            // of e. This matches the branch SignInResultTask takes for an unsuccessful result.
            if ( manager.l && !result.hasResolution()) {
                manager.d();
                manager.a();
                return;
            }
            manager.e(result);
        } finally {
            lock.unlock();
        }

    }

    @Override
    public final void onConnectionSuspended(int n) {

    }
}
