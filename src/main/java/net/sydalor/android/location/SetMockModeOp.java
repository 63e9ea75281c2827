/*
 * API method that calls zzy on the client when enable is true and zzz when it is false. Each call
 * gets a fresh task source from zzbb.a.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;

public final class SetMockModeOp extends LocationApiMethod2 {
  public final boolean enable;
  
  public SetMockModeOp(GoogleApiClient googleApiClient, boolean enable) {
    super(googleApiClient);
    this.enable = enable;
  }
  
  /**
   * The early return keeps the two calls exclusive, so exactly one request goes out per execution.
   */
  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzdz zzdzVar = (zzdz)anyClient;
    if (this.enable) {
      zzdzVar.zzy(zzbb.a(this));
      return;
    } 
    zzdzVar.zzz(zzbb.a(this));
  }
}
