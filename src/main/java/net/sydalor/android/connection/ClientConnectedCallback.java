/*
 * Waits for a client to connect, then runs the Common API call through that client. The reply goes
 * to a StatusResultCallback, which completes the pending result and afterwards disconnects this
 * same client.
 */
package net.sydalor.android.connection;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.service.Common;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Once the referenced client connects, runs the common API call on it and reports the status through a StatusResultCallback.
 */
public final class ClientConnectedCallback implements GoogleApiClient.ConnectionCallbacks {

    public final AtomicReference clientRef;
    public final StatusPendingResult pendingResult;
    public final zaaz owner;

    public ClientConnectedCallback(final zaaz zaazOwner, final AtomicReference clientRef, final StatusPendingResult pendingResult) {
        this.clientRef = clientRef;
        this.pendingResult = pendingResult;
        this.owner = zaazOwner;
    }

    @Override
    public final void onConnected(Bundle args) {
        // The reference must already hold the client by the time onConnected runs; if it is empty,
        // checkNotNull throws.
        final GoogleApiClient googleApiClient = Preconditions.checkNotNull((GoogleApiClient) this.clientRef.get());
        final zaaz owner = this.owner;
        // Passing true tells StatusResultCallback to disconnect this client once the status has
        // been delivered.
        Common.zaa.zaa(googleApiClient).setResultCallback(new StatusResultCallback(owner, this.pendingResult, true, googleApiClient));
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }
}
