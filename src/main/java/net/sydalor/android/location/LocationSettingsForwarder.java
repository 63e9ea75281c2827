/*
 * zzaa callback that hands the LocationSettingsResult from zzb directly to setResult on the
 * CheckLocationSettings call that created it.
 */
package net.sydalor.android.location;

import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.location.LocationSettingsResult;

public final class LocationSettingsForwarder extends zzaa {

    public final CheckLocationSettings locationSettingsCall;

    public LocationSettingsForwarder(CheckLocationSettings locationSettingsCall) {
        this.locationSettingsCall = locationSettingsCall;
    }

    public final void zzb(LocationSettingsResult locationSettingsResult) {
        this.locationSettingsCall.setResult(locationSettingsResult);
    }
}
