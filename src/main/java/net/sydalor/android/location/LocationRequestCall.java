/*
 * RemoteCall that sends a LocationRequest to the zzdz client together with the ListenerUpdateCall
 * that owns the listener holder. kind decides which client method is used.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRequestCall implements RemoteCall {
  public final int kind;
  
  public final ListenerUpdateCall call;
  
  public final LocationRequest request;
  
  public LocationRequestCall(ListenerUpdateCall call, LocationRequest request, int kind) {
    this.kind = kind;
    this.call = call;
    this.request = request;
  }
  
  @Override
  public final void accept(Object object, Object object2) throws RemoteException {
    // kind 0 breaks out of the switch and calls zzs, and every other kind takes the default branch
    // and calls zzt. Both pass the same call, request and task source.
    switch (this.kind) {
      default:
        Api.ClientKey clientKey2 = zzbi.a;
        ((zzdz)object).zzt(this.call, this.request, (TaskCompletionSource)object2);
        return;
      case 0:
        break;
    } 
    Api.ClientKey clientKey = zzbi.a;
    ((zzdz)object).zzs(this.call, this.request, (TaskCompletionSource)object2);
  }
}
