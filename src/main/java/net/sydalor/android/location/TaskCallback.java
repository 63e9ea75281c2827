/*
 * zzq callback whose resultType decides both how zzd completes the task and what zze does with the
 * payload.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzb;
import com.google.android.gms.internal.location.zzl;
import com.google.android.gms.internal.location.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCallback extends zzq {

    /**
     * 1 means the payload is a Boolean result. 0 means a LocationListenerForwarder, and any other
     * value a DeviceOrientationForwarder; zze casts to these types.
     */
    public final int resultType;
    public final TaskCompletionSource taskCompletionSource;
    public final Object payload;

    /**
     * The zzb listener is stored as the payload and cast in zze by resultType, so the two must
     * match. For example, type 0 needs a LocationListenerForwarder, or zze throws
     * ClassCastException.
     */
    public TaskCallback(TaskCompletionSource taskCompletionSource, zzb listener, int resultType) {
        this.resultType = resultType;
        this.taskCompletionSource = taskCompletionSource;
        this.payload = listener;
    }

    public TaskCallback(Boolean result, TaskCompletionSource taskCompletionSource) {
        this.resultType = 1;
        this.payload = result;
        this.taskCompletionSource = taskCompletionSource;
    }

    public final void zzd(zzl result) {
        switch (this.resultType) {
            case 1:
                // Only type 1 passes its Boolean payload as the success value; the other types
                // complete with a null result.
                TaskUtil.setResultOrApiException(result.getStatus(), this.payload, this.taskCompletionSource);
                break;
            default:
                TaskUtil.setResultOrApiException(result.getStatus(), this.taskCompletionSource);
                break;
        }
    }

    public final void zze() {
        switch (this.resultType) {
            case 0:
                ((LocationListenerForwarder) payload).zzf();
                break;
            case 1:
                // Type 1 holds no listener, so zze does nothing for it.
                break;
            default:
                ((DeviceOrientationForwarder) payload).zze();
                break;
        }
    }
}
