/*
 * FusedLocationApiMethod with no parameters. doExecute calls zzB on the zzdz client with the task
 * source that zzbb.a derives from this call.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;

public final class FlushLocations extends FusedLocationApiMethod {

    public FlushLocations(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        ((zzdz) anyClient).zzB(zzbb.a(this));
    }
}
