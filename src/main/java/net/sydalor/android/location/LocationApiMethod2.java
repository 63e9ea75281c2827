/*
 * Base class for the location API methods that follow. Each one is bound to the zzbi.zzb API on
 * the given client.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.internal.location.zzbi;

public abstract class LocationApiMethod2 extends BaseImplementation.ApiMethodImpl {
  public LocationApiMethod2(GoogleApiClient googleApiClient) {
    super(zzbi.zzb, googleApiClient);
  }
  
  /**
   * Status implements Result, so a failure is reported as the bare Status with no extra payload.
   */
  @Override
  public final Result createFailedResult(Status status) {
    return status;
  }
}
