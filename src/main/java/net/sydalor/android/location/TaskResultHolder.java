/*
 * BaseImplementation.ResultHolder that routes result-holder callbacks into a TaskCompletionSource,
 * which must be non-null when the holder is constructed.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {

    public final TaskCompletionSource taskCompletionSource;

    public TaskResultHolder(TaskCompletionSource taskCompletionSource) {
        Preconditions.checkNotNull(taskCompletionSource);
        this.taskCompletionSource = taskCompletionSource;
    }

    public final void setFailedResult(Status status) {
        // A null failure status is ignored, and the task stays pending.
        if (status == null) {
            return;
        }
        ApiException apiException = new ApiException(status);
        this.taskCompletionSource.setException(apiException);
    }

    public final void setResult(Object object) {
        // The object must be a Status. Success completes the task with null; any other status
        // fails it with an ApiException.
        TaskUtil.setResultOrApiException((Status) object, null, this.taskCompletionSource);
    }
}
