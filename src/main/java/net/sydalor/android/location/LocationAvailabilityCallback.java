/*
 * Completes a task with the LocationAvailability that is delivered to zzb.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzw;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationAvailabilityCallback extends zzw {
    public final TaskCompletionSource source;
    public LocationAvailabilityCallback(TaskCompletionSource source) {
        this.source = source;
    }

    /**
     * A successful status sets the availability as the task result. Otherwise TaskUtil fails the
     * task with an ApiException built from the status, and the availability is not used.
     */
    @Override
    public final void zzb(Status status, LocationAvailability availability) {
        TaskUtil.setResultOrApiException(status, availability, this.source);
    }
}
