/*
 * LocationApiMethod that builds a zzem request from its PendingIntent with zzem.zzb and sends it
 * through zzF. AddGeofences uses the same client call for a list of geofences.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveGeofencesByIntent extends LocationApiMethod {

    public final PendingIntent pendingIntent;

    public RemoveGeofencesByIntent(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzdz client = (zzdz) anyClient;

        zzem request = zzem.zzb(this.pendingIntent);
        // The task source comes from zzcr.a(this), as in AddGeofences.
        TaskCompletionSource taskCompletionSource = zzcr.a(this);
        client.zzF(request, taskCompletionSource);
    }
}
