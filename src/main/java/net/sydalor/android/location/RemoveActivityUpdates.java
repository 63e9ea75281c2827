/*
 * Activity-recognition call that passes its PendingIntent to zzp on the zzg client, then reports
 * success.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.zzg;

public final class RemoveActivityUpdates extends ActivityRecognitionApiMethod {

    public final PendingIntent pendingIntent;

    public RemoveActivityUpdates(GoogleApiClient googleApiClient, PendingIntent pendingIntent) {
        super(googleApiClient);
        this.pendingIntent = pendingIntent;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzg) anyClient).zzp(this.pendingIntent);
        // Success is set only after zzp returns. If zzp throws RemoteException, this line is
        // skipped and the exception propagates out of doExecute.
        setResult(Status.RESULT_SUCCESS);
    }

}
