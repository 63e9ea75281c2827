/*
 * API method that sends a LocationListener's listener key to the client's zzv with the flag true.
 * The outcome comes back through the task source that zzbb.a builds for this method.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationListenerRequest extends LocationApiMethod2 {
  public final LocationListener listener;
  
  public LocationListenerRequest(GoogleApiClient googleApiClient, LocationListener listener) {
    super(googleApiClient);
    this.listener = listener;
  }
  
  /**
   * The key comes from the listener instance and the "LocationListener" tag, so it matches any key
   * made for that same object under that tag.
   */
  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzdz zzdzVar = (zzdz)anyClient;
    TaskCompletionSource source = zzbb.a(this);
    zzdzVar.zzv(ListenerHolders.createListenerKey(listener, "LocationListener"), true, source);
  }
}
