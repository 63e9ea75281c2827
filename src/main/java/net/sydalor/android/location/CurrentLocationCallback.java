/*
 * One-shot LocationCallback. The first result completes the task with its last location. It then
 * passes a listener key for itself, tagged GetCurrentLocation, to the client's zzw with false and
 * a fresh task.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class CurrentLocationCallback extends LocationCallback {

    public final TaskCompletionSource taskCompletionSource;
    public final zzdz client;

    public CurrentLocationCallback(zzdz client, TaskCompletionSource taskCompletionSource) {
        this.taskCompletionSource = taskCompletionSource;
        this.client = client;
    }

    public final void onLocationResult(LocationResult locationResult) {
        // trySetResult returns false instead of throwing when the task is already complete, so any
        // later result leaves the first location in place.
        this.taskCompletionSource.trySetResult(locationResult.getLastLocation());
        try {
            ListenerHolder.ListenerKey listenerKey = ListenerHolders.createListenerKey(this, "GetCurrentLocation");
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            // The new task's outcome is not observed here. A RemoteException is caught and
            // ignored, and the location already set stands.
            client.zzw(listenerKey, false, taskCompletionSource);
        } catch (RemoteException e) {
        }
    }
}
