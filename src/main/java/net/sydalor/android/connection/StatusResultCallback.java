/*
 * Final step of a status request. On each result it calls zac on the Storage instance for owner.f,
 * restarts the owner's connection when the status succeeded and the owner is connected, completes
 * the pending result, and disconnects the given client when the flag is set.
 */
package net.sydalor.android.connection;

import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.api.internal.zaaz;

/**
 * Completes the pending result with the returned status, reconnects the owner after a success while connected,
 * and disconnects the given client when the flag is set.
 */
public final class StatusResultCallback implements ResultCallback {

    public final StatusPendingResult pendingResult;
    public final boolean flag;
    public final GoogleApiClient client;
    public final zaaz owner;

    public StatusResultCallback(final zaaz zaazOwner, final StatusPendingResult pendingResult, final boolean flag, final GoogleApiClient client) {
        this.pendingResult = pendingResult;
        this.flag = flag;
        this.client = client;
        this.owner = zaazOwner;
    }

    @Override
    public final void onResult(Result result) {
        final Status status = (Status) result;
        final zaaz owner = this.owner;
        // Storage.zac runs for every status, successful or not, before anything else.
        Storage.getInstance(owner.f).zac();
        if (status.isSuccess() && owner.isConnected()) {
            owner.disconnect();
            owner.connect();
        }
        // The pending result is completed only after disconnect and connect have been called on
        // the owner.
        this.pendingResult.setResult(status);
        // ClientConnectedCallback passes true, so the client it used is disconnected last.
        if (flag) {
            this.client.disconnect();
        }
    }
}
