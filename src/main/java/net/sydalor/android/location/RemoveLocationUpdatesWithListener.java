/*
 * FusedLocationApiMethod holding a ListenerHolder and a LocationRequest. doExecute wraps the
 * holder in a ListenerRemovalCall of type 0, then passes it to zzt on the zzdz client with the
 * request and a task source from zzbb.a(this).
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

public final class RemoveLocationUpdatesWithListener extends FusedLocationApiMethod {

    public final ListenerHolder listenerHolder;
    public final LocationRequest locationRequest;

    public RemoveLocationUpdatesWithListener(GoogleApiClient googleApiClient, ListenerHolder listenerHolder, LocationRequest locationRequest) {
        super(googleApiClient);
        this.listenerHolder = listenerHolder;
        this.locationRequest = locationRequest;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzdz client = (zzdz) anyClient;
        LocationRequest locationRequest = this.locationRequest;

        // Type 0 is the same value RequestLocationUpdatesWithListener uses. That class differs
        // from this one only in calling zzs instead of zzt.
        ListenerRemovalCall locationCallback = new ListenerRemovalCall(this.listenerHolder, 0);
        TaskCompletionSource taskCompletionSource = zzbb.a(this);
        client.zzt(locationCallback, locationRequest, taskCompletionSource);
    }
}
