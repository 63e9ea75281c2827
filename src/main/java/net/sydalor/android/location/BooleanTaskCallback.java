/*
 * Binder status callback that completes a task with a fixed Boolean value.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class BooleanTaskCallback extends IStatusCallback.Stub {
  public final Object value;

  public final TaskCompletionSource source;

  public BooleanTaskCallback(Boolean value, TaskCompletionSource source) {
    this.value = value;
    this.source = source;
  }

  /**
   * On a successful status, TaskUtil sets the stored value as the task result. Any other status
   * fails the task with an ApiException built from that status.
   */
  @Override
  public final void onResult(Status result) {
    TaskUtil.setResultOrApiException(result, this.value, this.source);
  }
}
