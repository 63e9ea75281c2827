/*
 * Carries one client's progress callbacks to the handler thread. When run, it reports a failed
 * service binding using a ConnectionResult with code 16.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zaba;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class ServiceBindingErrorTask extends AfPurchaseCommand {
    /**
     * When posted by ConnectClientsTask, this is the map's ProgressReportCallback, which requires
     * the client handler thread.
     */
    public final BaseGmsClient.ConnectionProgressReportCallbacks callbacks;

    public ServiceBindingErrorTask(final ConnectClientsTask connectClientsTask, final zaba owner, final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
        super(owner);
        this.callbacks = callbacks;
    }

    @Override
    public final void doTask() {
        final ConnectionResult connectionResult = new ConnectionResult(16, null);
        this.callbacks.onReportServiceBinding(connectionResult);
    }
}
