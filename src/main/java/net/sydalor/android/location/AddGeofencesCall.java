/*
 * Runs a geofence-add request as a client API method. The constructor stores the GeofencingRequest
 * and the PendingIntent, and doExecute later sends both to the connected client.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzcr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesCall extends LocationApiMethod {
    public final PendingIntent intent;
    public final GeofencingRequest request;
    public AddGeofencesCall(GoogleApiClient googleApiClient, GeofencingRequest request, PendingIntent intent) {
        super(googleApiClient);
        this.request = request;
        this.intent = intent;
    }

    /**
     * The connected client is cast to zzdz, so a client of any other type throws
     * ClassCastException. The completion source from zzcr.a(this) carries the remote outcome back
     * to this method.
     */
    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzdz zzdzVar = (zzdz) anyClient;
        TaskCompletionSource source = zzcr.a(this);
        zzdzVar.zzE(this.request, this.intent, source);
    }
}
