/*
 * Completes a task with the boolean reported to zzb. On a successful status the value is boxed
 * with Boolean.valueOf and set as the result; otherwise the task fails with an ApiException built
 * from the status.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzn;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetBooleanResultCallback extends zzn {
  public final TaskCompletionSource source;

  public SetBooleanResultCallback(TaskCompletionSource source) {
    this.source = source;
  }
  
  @Override
  public final void zzb(Status status, boolean hasMock) {
    TaskUtil.setResultOrApiException(status, Boolean.valueOf(hasMock), this.source);
  }
}
