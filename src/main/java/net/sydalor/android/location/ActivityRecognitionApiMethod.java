/*
 * Abstract base for GoogleApiClient calls bound to ActivityRecognition.API. Subclasses supply
 * doExecute, and results are reported as plain Status objects.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.ActivityRecognition;

public abstract class ActivityRecognitionApiMethod extends BaseImplementation.ApiMethodImpl {

    public ActivityRecognitionApiMethod(GoogleApiClient googleApiClient) {
        super(ActivityRecognition.API, googleApiClient);
    }

    /**
     * A failure result is the failing Status itself, with no wrapper type.
     */
    public final Result createFailedResult(Status status) {
        return status;
    }

    /**
     * Casts the untyped value for the Result-typed super method; a non-Result argument throws
     * ClassCastException.
     */
    public final void setResult(Object object) {
        super.setResult((Result) object);
    }
}
