/*
 * Client builder that creates a zzg client from the context, looper, client settings and the two
 * connection callbacks it is given.
 */
package net.sydalor.android.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzg;

public final class LocationClientBuilder extends Api.AbstractClientBuilder {

    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
        // The options argument must be Api.ApiOptions.NoOptions; any other type fails the cast
        // with ClassCastException. The zzg client is constructed without options.
        Api.ApiOptions.NoOptions apiOptions = (Api.ApiOptions.NoOptions) object;

        return new zzg(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
