/*
 * Task-based counterpart of LocationSettingsForwarder. zzb wraps the result in a
 * LocationSettingsResponse and lets the result's Status decide the task outcome.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsTaskCallback extends zzaa {

    public final TaskCompletionSource taskCompletionSource;

    public LocationSettingsTaskCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    public final void zzb(LocationSettingsResult locationSettingsResult) {
        // On a success Status the task completes with the response; otherwise it fails with an
        // ApiException built from that Status.
        TaskUtil.setResultOrApiException(locationSettingsResult.getStatus(), new LocationSettingsResponse(locationSettingsResult), this.taskCompletionSource);
    }
}
