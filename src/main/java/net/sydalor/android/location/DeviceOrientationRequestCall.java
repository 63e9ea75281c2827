/*
 * RemoteCall that registers a listener holder for device orientation updates. accept receives the
 * connected zzdz client and the task source and passes both, with the stored request, to zzC.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.DeviceOrientationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class DeviceOrientationRequestCall implements RemoteCall {
  public final int kind;
  public final ListenerHolder holder;
  public final DeviceOrientationRequest request;
  
  public DeviceOrientationRequestCall(ListenerHolder holder, DeviceOrientationRequest request, int kind) {
    this.kind = kind;
    this.holder = holder;
    this.request = request;
  }
  
  @Override
  public final void accept(Object object, Object object2) throws RemoteException {
    // kind 0 breaks to the code after the switch, and every other kind returns from the default
    // branch. Both paths make the same zzC call, so kind does not change what is sent. object must
    // be a zzdz and object2 a TaskCompletionSource, or the casts throw.
    switch (this.kind) {
      default:
        ((zzdz)object).zzC(this.holder, this.request, (TaskCompletionSource)object2);
        return;
      case 0:
        break;
    } 
    Api.ClientKey clientKey = zzbi.a;
    ((zzdz)object).zzC(this.holder, this.request, (TaskCompletionSource)object2);
  }
}
