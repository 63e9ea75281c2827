/*
 * accept receives the connected client and a TaskCompletionSource, then dispatches on
 * operationType. Values 0 to 2 treat the client as zzg, while 3 and every other value treat it as
 * zzdz. Cases 1 and 2 return the service status through a TaskResultHolder wrapped in a
 * StatusCallback. Case 0 completes the task itself, and case 3 and the default hand the task to
 * the client.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzaj;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzem;
import com.google.android.gms.internal.location.zzg;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Remote call on a pending intent; {@code operationType} selects which service call is made.
 */
public final class PendingIntentOperation implements RemoteCall {

    /**
     * Picks the branch in accept. For example, 2 reaches zzn after a null check, while 7 or -1
     * fall through to the default zzF path.
     */
    public final int operationType;
    public final PendingIntent pendingIntent;

    public PendingIntentOperation(int operationType, PendingIntent pendingIntent) {
        this.operationType = operationType;
        this.pendingIntent = pendingIntent;
    }

    public final void accept(Object object, Object object2) throws RemoteException {
        PendingIntent pendingIntent;
        TaskCompletionSource taskCompletionSource;
        TaskResultHolder taskResultHolder;


        int operationType = this.operationType;
        pendingIntent = this.pendingIntent;
        // The second argument must be a TaskCompletionSource, or this cast throws
        // ClassCastException.
        taskCompletionSource = (TaskCompletionSource) object2;

        switch (operationType) {
            case 0: {
                // Case 0 sets a null result as soon as zzp returns, without waiting for any reply.
                // If zzp throws RemoteException, the result is not set and the exception
                // propagates.
                zzg client = (zzg) object;
                Api api = zzaj.zzb;

                client.zzp(pendingIntent);
                taskCompletionSource.setResult(null);
                return;
            }
            case 1: {
                BaseGmsClient client = (zzg) object;
                Api api = zzaj.zzb;
                // The TaskResultHolder turns the status later given to the StatusCallback into the
                // task outcome: null on success, an ApiException otherwise.
                taskResultHolder = new TaskResultHolder(taskCompletionSource);
                Preconditions.checkNotNull(taskResultHolder, "ResultHolder not provided.");
                StatusCallback statusCallback = new StatusCallback(taskResultHolder);
                ((zzv) client.getService()).zzk(pendingIntent, statusCallback);
                return;
            }
            case 2: {
                BaseGmsClient client = (zzg) object;
                Api api = zzaj.zzb;
                taskResultHolder = new TaskResultHolder(taskCompletionSource);

                // A null pendingIntent throws NullPointerException here, before the service is
                // reached.
                Preconditions.checkNotNull(pendingIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(taskResultHolder, "ResultHolder not provided.");
                StatusCallback statusCallback = new StatusCallback(taskResultHolder);
                ((zzv) client.getService()).zzn(pendingIntent, statusCallback);
                return;
            }
            case 3: {
                zzdz client = (zzdz) object;
                Api.ClientKey clientKey = zzbi.a;
                // Case 3 hands the task to zzx together with a null third argument.
                client.zzx(pendingIntent, taskCompletionSource, null);
                return;
            }
            default:
                // Every value other than 0 to 3 lands here. The intent becomes a zzem request for
                // zzF, the same path RemoveGeofencesByIntent uses.
                zzdz client = (zzdz) object;
                zzem request = zzem.zzb(pendingIntent);
                client.zzF(request, taskCompletionSource);
                return;
        }

    }
}
