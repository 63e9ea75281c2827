/*
 * FusedLocationApiMethod that forwards a PendingIntent and a LocationRequest to zzu on the zzdz
 * client, with a task source from zzbb.a(this) for the outcome.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesWithIntent extends FusedLocationApiMethod {

    public final PendingIntent pendingIntent;
    public final LocationRequest locationRequest;

    /**
     * Both arguments are stored without checks. The constructor takes the request before the
     * intent, while zzu takes the intent first.
     */
    public RequestLocationUpdatesWithIntent(GoogleApiClient googleApiClient, LocationRequest locationRequest, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
        this.locationRequest = locationRequest;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzdz client = (zzdz) anyClient;

        PendingIntent pendingIntent1 = this.pendingIntent;
        LocationRequest locationRequest = this.locationRequest;
        TaskCompletionSource taskCompletionSource = zzbb.a(this);
        client.zzu(pendingIntent1, locationRequest, taskCompletionSource);
    }
}
