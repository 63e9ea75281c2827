/*
 * Copies the outcome of one task into a TaskCompletionSource. The same instance serves as
 * continuation, completion listener and cancel listener for that source.
 */
package net.sydalor.android.location;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Objects;

public final class LocationTaskCallback implements Continuation, OnCompleteListener, OnTokenCanceledListener {
  public final TaskCompletionSource source;
  
  public LocationTaskCallback(TaskCompletionSource source) {
      this.source = source;
  }
  @Override
  public final void onCanceled() {
      this.source.a.d();
  }

  /**
   * Only a failure is copied here, and a successful task leaves the source untouched.
   * trySetException is used, so a source already completed elsewhere ignores the call instead of
   * throwing.
   */
  @Override
  public final void onComplete(Task task) {
      if (!task.isSuccessful()) {
          Exception exception = task.getException();
          Objects.requireNonNull(exception);
          this.source.trySetException(exception);
      }
  }
    
  /**
   * On success the result is cast to Location and set on the source; on failure the exception is
   * forwarded. The return value is always null, so a task chained from this continuation yields
   * null.
   */
  @Override
  public final Object then(Task task) {
      Api.ClientKey clientKey = zzbi.a;
      if (task.isSuccessful()) {
          this.source.trySetResult((Location)task.getResult());
      } else {
          Exception exception = task.getException();
          Objects.requireNonNull(exception);
          this.source.trySetException(exception);
      }
      return null;
  }
}
