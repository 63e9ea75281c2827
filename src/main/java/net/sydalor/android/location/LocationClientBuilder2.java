/*
 * Builder that the API framework calls to create the zzdz client for a connection.
 */
package net.sydalor.android.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzdz;

public final class LocationClientBuilder2 extends Api.AbstractClientBuilder {
  /**
   * options must be NoOptions, or the cast throws ClassCastException. The options are not passed
   * on: the client receives only the context, the looper, the settings and the two connection
   * callbacks.
   */
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener onConnectionFailedListener) {
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions)options;
    return new zzdz(context, looper, clientSettings, connectionCallbacks, onConnectionFailedListener);
  }
}
