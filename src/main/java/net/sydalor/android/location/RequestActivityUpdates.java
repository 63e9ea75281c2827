/*
 * Activity-recognition call that checks its arguments and asks the zzg client's service for
 * updates through zzh. It reports success as soon as that call returns.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;

public final class RequestActivityUpdates extends ActivityRecognitionApiMethod {

    public final long detectionIntervalMillis;
    public final PendingIntent pendingIntent;

    public RequestActivityUpdates(GoogleApiClient googleApiClient, long detectionIntervalMillis, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.detectionIntervalMillis = detectionIntervalMillis;
        this.pendingIntent = pendingIntent;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        PendingIntent pendingIntent = this.pendingIntent;

        zzg client = (zzg) anyClient;
        // A null intent throws NullPointerException and a negative interval throws
        // IllegalArgumentException, both before the service is reached. An interval of 0 passes.
        Preconditions.checkNotNull(pendingIntent);
        Preconditions.checkArgument(this.detectionIntervalMillis >= 0L, (Object) "detectionIntervalMillis must be >= 0");
        ((zzv) client.getService()).zzh(this.detectionIntervalMillis, true, pendingIntent);
        // Success is set without any reply from the service; a RemoteException from zzh skips this
        // line and propagates.
        setResult(Status.RESULT_SUCCESS);
    }
}
