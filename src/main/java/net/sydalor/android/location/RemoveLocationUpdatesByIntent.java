/*
 * API method that hands a stored PendingIntent to the zzdz client's zzx, together with the task
 * source from zzbb.a and null as the third argument. The outcome is reported back to this method
 * through that source.
 */
package net.sydalor.android.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.internal.location.zzbb;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveLocationUpdatesByIntent extends LocationApiMethod2 {
  public final PendingIntent intent;

  public RemoveLocationUpdatesByIntent(GoogleApiClient googleApiClient, PendingIntent intent) {
    super(googleApiClient);
    this.intent = intent;
  }
  
  @Override
  public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
    zzdz zzdzVar = (zzdz)anyClient;
    TaskCompletionSource source = zzbb.a(this);
    zzdzVar.zzx(this.intent, source, null);
  }
}
