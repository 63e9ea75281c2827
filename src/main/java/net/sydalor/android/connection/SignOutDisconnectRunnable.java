/*
 * Posted by SignOutCallback once sign-out finishes, this calls disconnect on client.c with a
 * reason built from c's runtime class name, so a class named a.B gives "a.B disconnecting because
 * it was signed out."
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.internal.zabk;

/** Disconnect the client after it has signed out. */
public final class SignOutDisconnectRunnable implements Runnable {

    public final SignOutCallback owner;

    public SignOutDisconnectRunnable(SignOutCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        zabk client = owner.client;
        String apiName = client.c.getClass().getName();
        String reason = apiName.concat(" disconnecting because it was signed out.");
        client.c.disconnect(reason);
    }
}
