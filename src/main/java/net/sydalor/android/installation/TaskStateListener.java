/*
 * Completes a TaskCompletionSource with the installation ID once an entry reaches a settled state.
 */
package net.sydalor.android.installation;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class TaskStateListener
  implements InstallationStateListener
{
  public final TaskCompletionSource taskCompletionSource;
  
  public TaskStateListener(TaskCompletionSource taskCompletionSource)
  {
    this.taskCompletionSource = taskCompletionSource;
  }
  
  @Override
  public final boolean onException(Exception exception)
  {
    // Exceptions are ignored and reported as unhandled, so the task is completed only through
    // onStateReached.
    return false;
  }
  
  @Override
  public final boolean onStateReached(PersistedInstallationEntry entry)
  {
    // Unregistered, registered and errored entries all count as settled; any other state returns
    // false and leaves the task pending, and trySetResult does not throw if the task already has a
    // result.
    if ((!entry.isUnregistered()) && (!entry.isRegistered()) && (!entry.isErrored())) {
      return false;
    }
    this.taskCompletionSource.trySetResult(entry.getFirebaseInstallationId());
    return true;
  }
}
