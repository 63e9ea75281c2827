/*
 * LocationApiMethod that adds a list of geofences. doExecute wraps the list in a zzem request and
 * hands it to zzF on the zzdz client, together with a TaskCompletionSource derived from this call.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class AddGeofences extends LocationApiMethod {

    /**
     * Raw list kept as passed in; it is not checked for null or emptiness here.
     */
    public final List geofences;

    public AddGeofences(GoogleApiClient googleApiClient, List geofences) {
        super(googleApiClient);
        this.geofences = geofences;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        List geofences = this.geofences;

        zzdz client = (zzdz) anyClient;
        zzem request = zzem.zza(geofences);
        // zzcr.a(this) supplies the task source that zzF receives along with the request.
        TaskCompletionSource taskCompletionSource = zzcr.a(this);
        client.zzF(request, taskCompletionSource);
    }
}
