/*
 * Settings check on the zzbi.zzb API. doExecute verifies that a LocationSettingsRequest is
 * present, then sends it through zzD on the service behind the zzdz client. A
 * LocationSettingsForwarder carries the reply back into this call's setResult.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.internal.location.zzv;
import com.google.android.gms.location.LocationSettingsRequest;

public final class CheckLocationSettings extends LocationSettingsApiMethod {

    public final LocationSettingsRequest locationSettingsRequest;

    public CheckLocationSettings(GoogleApiClient googleApiClient, LocationSettingsRequest locationSettingsRequest) {
        super(zzbi.zzb, googleApiClient);
        this.locationSettingsRequest = locationSettingsRequest;
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        LocationSettingsRequest locationSettingsRequest = this.locationSettingsRequest;
        // The flag is computed before the client cast but checked after it. With a null request,
        // checkArgument throws IllegalArgumentException with the message below, before any service
        // call.
        boolean hasRequest = true;
        if (locationSettingsRequest == null) {
            hasRequest = false;
        }
        zzdz client = (zzdz) anyClient;
        Preconditions.checkArgument(hasRequest, (Object) "locationSettingsRequest can't be null");
        ((zzv) client.getService()).zzD(locationSettingsRequest, new LocationSettingsForwarder(this), null);
    }
}
