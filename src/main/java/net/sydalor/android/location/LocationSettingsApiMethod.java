/*
 * Abstract base for settings calls whose Api is passed in by the subclass, unlike the two bases
 * that fix their Api themselves.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResult;

public abstract class LocationSettingsApiMethod extends BaseImplementation.ApiMethodImpl {

    public LocationSettingsApiMethod(Api api, GoogleApiClient googleApiClient) {
        super(api, googleApiClient);
    }

    /**
     * Failures are wrapped in a LocationSettingsResult holding the Status and null settings
     * states, so the result type is the same on success and failure.
     */
    public final Result createFailedResult(Status status) {
        return new LocationSettingsResult(status, null);
    }

    public final void setResult(Object object) {
        super.setResult((Result) object);
    }
}
