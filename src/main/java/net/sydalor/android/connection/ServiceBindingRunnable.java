/*
 * Runs on the handler that ConnectionProgressListener posts to, and turns a binding result into
 * either a remote-service request or a failure report for the API's zabk. A client that needs no
 * sign-in is asked for the service at once; otherwise the request waits until the listener holds
 * an account accessor.
 */
package net.sydalor.android.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.IAccountAccessor;

/**
 * Handles a reported service binding: on success requests the remote service, otherwise passes the failure on to
 * the API's connection.
 */
public final class ServiceBindingRunnable implements Runnable {

    public final ConnectionResult result;
    public final ConnectionProgressListener listener;

    public ServiceBindingRunnable(final ConnectionProgressListener listener, final ConnectionResult result) {
        this.result = result;
        this.listener = listener;
    }

    @Override
    public final void run() {
        GoogleApiManager manager = listener.manager;
        Api.Client client = listener.client;
        // Nothing is done when no zabk is registered for the listener's key.
        zabk apiConnection = (zabk) manager.k.get(listener.apiKey);
        if (apiConnection != null) {
            if (result.isSuccess()) {
                // Set before the sign-in branch, so a later zac call on the listener knows binding
                // has finished and can request the service itself.
                listener.connected = true;
                if (!client.requiresSignIn()) {
                    try {
                        client.getRemoteService(null, client.getScopesForConnectionlessNonSignIn());
                        return;
                    } catch (SecurityException e) {
                        Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                        client.disconnect("Failed to get service from broker.");
                        apiConnection.zac(new ConnectionResult(10), null);
                        return;
                    }
                }

                if (listener.connected) {
                    IAccountAccessor accountAccessor = listener.accountAccessor;
                    // If sign-in has not yet delivered an accessor, nothing is requested here;
                    // ConnectionProgressListener.zac does it when the accessor arrives.
                    if (accountAccessor != null) {
                        client.getRemoteService(accountAccessor, listener.scopes);
                    }
                }
            } else {
                apiConnection.zac(result, null);
            }
        }
    }
}
