/*
 * Relays a connection failure to the auto-manage helper. The constructor stores the helper, a
 * client id, the client and a listener. onConnectionFailed logs the ConnectionResult under the tag
 * "AutoManageHelper" and then passes it, together with the stored id, to the helper's zaf.
 */
package net.sydalor.android.connection;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.zak;

// Starts failure resolution on the auto-manage helper when the client's connection fails
public final class AutoManageConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * This id is sent along with every failed result handed to zaf.
     */
    public final int clientId;
    public final GoogleApiClient client;
    public final zak autoManageHelper;
    public final GoogleApiClient.OnConnectionFailedListener listener;

    public AutoManageConnectionFailedListener(zak autoManageHelper, int clientId, GoogleApiClient client, GoogleApiClient.OnConnectionFailedListener listener) {
        this.autoManageHelper = autoManageHelper;
        this.clientId = clientId;
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        // The message string is concatenated before Log.d is called, so it is built even when
        // debug output is filtered.
        Log.d("AutoManageHelper", "beginFailureResolution for ".concat(String.valueOf(result)));
        int clientId = this.clientId;
        autoManageHelper.zaf(result, clientId);
    }
}
