/*
 * zzs callback that completes one task from a geofence status code. All three callbacks ignore
 * their second argument and behave the same.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzs;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GeofenceStatusCallback extends zzs {

    public final TaskCompletionSource taskCompletionSource;

    public GeofenceStatusCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    /**
     * The int code is mapped through GeofenceStatusCodes.zza into a Status. A success status sets
     * a null result; any other status fails the task with an ApiException.
     */
    public final void zzb(int i, String[] strArr) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(i)), this.taskCompletionSource);
    }

    public final void zzc(int i, String[] strArr) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(i)), this.taskCompletionSource);
    }

    public final void zzd(int i, PendingIntent pendingIntent) {
        TaskUtil.setResultOrApiException(new Status(GeofenceStatusCodes.zza(i)), this.taskCompletionSource);
    }
}
