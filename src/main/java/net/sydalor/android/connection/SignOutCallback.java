package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.internal.BaseGmsClient;

/**
 * Sign-out callback that, once sign-out completes, posts a {@link SignOutDisconnectRunnable} to disconnect the
 * client.
 */
public final class SignOutCallback implements BaseGmsClient.SignOutCallbacks {

    public final zabk client;

    public SignOutCallback(zabk client) {
        this.client = client;
    }

    @Override
    public final void onSignOutComplete() {
        // Disconnect is deferred to the manager's handler instead of running inside the sign-out
        // callback.
        SignOutDisconnectRunnable disconnectRunnable = new SignOutDisconnectRunnable(this);
        // Runs the disconnect on the manager's handler thread.
        client.n.o.post(disconnectRunnable);
    }
}
