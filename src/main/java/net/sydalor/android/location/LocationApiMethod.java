/*
 * Abstract base for calls on the zzbi.zzb API. Like ActivityRecognitionApiMethod, it reports
 * failures as the bare Status.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class LocationApiMethod extends BaseImplementation.ApiMethodImpl {

    public LocationApiMethod(GoogleApiClient googleApiClient) {
        super(zzbi.zzb, googleApiClient);
    }

    public final Result createFailedResult(Status status) {
        return status;
    }

    /**
     * The cast turns a non-Result argument into a ClassCastException before the super method runs.
     */
    public final void setResult(Object object) {
        super.setResult((Result) object);
    }
}
