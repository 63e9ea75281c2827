/*
 * Under the manager's lock, builds the scope set, stores it in apiClient.p, then asks each client
 * in the list for its remote service using manager.o and that set. The set starts from the
 * required scopes of manager.r and adds the scopes of every API in its settings map whose client
 * key is missing from owner.h. With no ClientSettings, the set is empty.
 */
package net.sydalor.android.connection;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabd;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.zae;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collects the required scopes into the API client and requests the remote service from each client.
 */
public final class RemoteServiceTask extends LockedTask {

    public final zaar manager;
    public final ArrayList clients;

    public RemoteServiceTask(final zaar manager, final ArrayList clients) {
        super(manager);
        this.manager = manager;
        this.clients = clients;
    }

    @Override
    public final void doTask() {
        final zabd owner = this.manager.a;
        final zaaz apiClient = owner.o;
        final ClientSettings clientSettings = this.manager.r;
        Set set = null;

        if (clientSettings == null) {
            set = Collections.EMPTY_SET;
        } else {
            // The scopes are copied into a new HashSet, so adding more leaves the settings' own
            // set untouched and duplicate scopes collapse.
            final Set scopes = new HashSet(clientSettings.getRequiredScopes());
            final Map apiSettings = clientSettings.zaa();
            final Iterator iterator = apiSettings.keySet().iterator();
            while (iterator.hasNext()) {
                final Api api = (Api) iterator.next();
                final Api.AnyClientKey key = api.zac();
                // add the scopes of APIs that have no client registered in the owner
                if (!owner.h.containsKey(key)) {
                    scopes.addAll(((zae) apiSettings.get(api)).zaa);
                }
            }
            set = scopes;
        }
        // p is assigned before the loop because each getRemoteService call reads
        // this.manager.a.o.p, the same object as apiClient.
        apiClient.p = set;
        for (final Object client : this.clients) {
            ((Api.Client) client).getRemoteService(this.manager.o, this.manager.a.o.p);
        }
    }
}
