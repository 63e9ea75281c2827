/*
 * Runs under the connecting manager's lock to start every client held in clientCallbacks. It first
 * checks Google Play services availability with a zao checker. If the result code is not zero, the
 * code is wrapped in a ConnectionResult and posted to the owner's handler as a SignInResultTask,
 * which ends the attempt. Otherwise it calls zad on manager.k when manager.m is set and k exists.
 * It then connects each client with its progress callback, or posts a ServiceBindingErrorTask for
 * any client whose own availability check fails.
 */
package net.sydalor.android.connection;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.zao;
import com.google.android.gms.signin.zae;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class ConnectClientsTask extends LockedTask {

    public final zaar manager;
    public final HashMap clientCallbacks; // progress callbacks keyed by client

    public ConnectClientsTask(final zaar manager, final HashMap clientCallbacks) {
        super(manager);
        this.manager = manager;
        this.clientCallbacks = clientCallbacks;
    }

    @Override
    public final void doTask() {
        final zaar manager = this.manager;
        final GoogleApiAvailabilityLight availability = manager.d;
        final zabd owner = manager.a;
        final Context context = manager.c; // app context
        // checks each client's Google Play services availability
        final zao availabilityChecker = new zao(availability);
        // list gets the clients that need Play services and whose ProgressReportCallback has
        // autoResolve false; list2 gets all the other clients.
        final ArrayList list = new ArrayList();
        final ArrayList list2 = new ArrayList();

        // clients that need Google Play services without the callback flag set are checked on their own
        final HashMap callbacks = this.clientCallbacks;
        for (final Api.Client client : (Set<Api.Client>) callbacks.keySet()) {
            if (client.requiresGooglePlayServices() && !((ProgressReportCallback) callbacks.get(client)).autoResolve) {
                list.add(client);
            } else {
                list2.add(client);
            }
        }
        // Starting at -1 matters when the map is empty: neither loop runs, i stays -1, and a
        // ConnectionResult with code -1 is posted as a failure.
        int i = -1;
        // If list is empty, one available client in list2 is enough: codes 2 then 0 stop at 0 and
        // the task goes on. If list is not empty, only list is checked and every entry must return
        // 0; list2 is ignored.
        if (list.isEmpty()) {
            // stop at the first available client
            final int size = list2.size();
            int n2 = 0;
            while (true) {
                if (n2 >= size) {
                    break;
                }
                i = availabilityChecker.zaa(context, (Api.Client) list2.get(n2));
                ++n2;
                if (i == 0) {
                    break;
                }
            }
        } else {
            // stop at the first unavailable client
            final int size2 = list.size();
            int n3 = 0;
            while (true) {
                if (n3 >= size2) {
                    break;
                }
                i = availabilityChecker.zaa(context, (Api.Client) list.get(n3));
                ++n3;
                if (i != 0) {
                    break;
                }
            }
        }
        // The failure carries the last code checked and is handled as message 1 on the owner's
        // handler thread.
        if (i != 0) {
            final ConnectionResult connectionResult = new ConnectionResult(i, null);
            final SignInResultTask signInResultTask = new SignInResultTask(this, manager, connectionResult);
            final Handler f = owner.f;
            f.sendMessage(f.obtainMessage(1, (Object) signInResultTask));
            return;
        }
        if (manager.m) {
            final zae k = manager.k;
            if (k != null) {
                k.zad();
            }
        }
        // Connect each client, or report a binding error through the handler when Play services are unavailable
        for (final Api.Client client2 : (Set<Api.Client>) callbacks.keySet()) {
            final BaseGmsClient.ConnectionProgressReportCallbacks connectionProgressReportCallbacks = (BaseGmsClient.ConnectionProgressReportCallbacks) callbacks.get(client2);
            // Availability is checked again for each client. A client in list2 that needs Play
            // services but is unavailable therefore gets an error report instead of a connect
            // call.
            if (client2.requiresGooglePlayServices() && availabilityChecker.zaa(context, client2) != 0) {
                final ServiceBindingErrorTask serviceBindingErrorTask = new ServiceBindingErrorTask(this, manager, connectionProgressReportCallbacks);
                final Handler f2 = owner.f;
                f2.sendMessage(f2.obtainMessage(1, (Object) serviceBindingErrorTask));
            } else {
                client2.connect(connectionProgressReportCallbacks);
            }
        }
    }
}
