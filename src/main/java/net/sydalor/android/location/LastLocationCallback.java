/*
 * Completes a task with the last known Location that is reported through zzb.
 */
package net.sydalor.android.location;

import android.location.Location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzy;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCallback extends zzy {
  public final TaskCompletionSource source;
  
  public LastLocationCallback(TaskCompletionSource source) {
    this.source = source;
  }
  
  /**
   * On a successful status the Location becomes the task result. Any other status fails the task
   * with an ApiException, and the location is not used.
   */
  @Override
  public final void zzb(Status status, Location location) {
    TaskUtil.setResultOrApiException(status, location, this.source);
  }
}
