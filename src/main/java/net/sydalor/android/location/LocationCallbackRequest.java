/*
 * API method that sends a LocationCallback's listener key to the client's zzw with the flag true.
 * The outcome comes back through the task source that zzbb.a builds for this method.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationCallbackRequest extends LocationApiMethod2 {
  public final LocationCallback callback;
  public LocationCallbackRequest(GoogleApiClient googleApiClient, LocationCallback callback) {
      super(googleApiClient);
      this.callback = callback;
  }

  /**
   * The key is built from the callback instance and the "LocationCallback" tag, so it equals any
   * key made for that same instance under that tag.
   */
  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
      zzdz zzdzVar = (zzdz)anyClient;
      TaskCompletionSource source = zzbb.a(this);
      zzdzVar.zzw(ListenerHolders.createListenerKey(this.callback, "LocationCallback"), true, source);
  }
}
