/*
 * API method that sends one stored Location to the client's zzA. The task source from zzbb.a
 * routes the outcome back to this method, and a failure surfaces as the bare Status that
 * LocationApiMethod2 returns.
 */
package net.sydalor.android.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockLocationOp extends LocationApiMethod2 {
  public final Location location;
  
  public SetMockLocationOp(GoogleApiClient googleApiClient, Location location) {
    super(googleApiClient);
    this.location = location;
  }
  
  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzdz zzdzVar = (zzdz)anyClient;
    TaskCompletionSource source = zzbb.a(this);
    zzdzVar.zzA(this.location, source);
  }
}
