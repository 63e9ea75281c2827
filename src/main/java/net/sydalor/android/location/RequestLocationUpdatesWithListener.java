/*
 * FusedLocationApiMethod that registers a listener. doExecute wraps the ListenerHolder in a
 * ListenerRemovalCall of type 0, then passes it to zzs on the zzdz client with the LocationRequest
 * and a task source from zzbb.a(this).
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesWithListener extends FusedLocationApiMethod {

    public final ListenerHolder listenerHolder;
    public final LocationRequest locationRequest;

    public RequestLocationUpdatesWithListener(GoogleApiClient googleApiClient, ListenerHolder listenerHolder, LocationRequest locationRequest) {
        super(googleApiClient);
        this.listenerHolder = listenerHolder;
        this.locationRequest = locationRequest;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzdz client = (zzdz) anyClient;

        // This is the same wrapping, type 0, that RemoveLocationUpdatesWithListener passes to zzt.
        ListenerRemovalCall listener = new ListenerRemovalCall(this.listenerHolder, 0);
        LocationRequest locationRequest1 = this.locationRequest;

        TaskCompletionSource taskCompletionSource = zzbb.a(this);
        client.zzs(listener, locationRequest1, taskCompletionSource);
    }
}
