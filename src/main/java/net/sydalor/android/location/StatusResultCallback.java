/*
 * Binder status callback that completes one task from the Status it receives. Success sets a null
 * result, and any other Status fails the task with an ApiException.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusResultCallback extends IStatusCallback.Stub {

    public final TaskCompletionSource taskCompletionSource;

    public StatusResultCallback(TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
    }

    public final void onResult(Status status) {
        TaskUtil.setResultOrApiException(status, this.taskCompletionSource);
    }
}
