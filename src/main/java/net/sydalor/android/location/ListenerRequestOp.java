/*
 * Strategy that ListenerUpdateCall.accept uses to send a listener key and its enabled flag to the
 * zzdz client, which completes the given Boolean task source.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public interface ListenerRequestOp {
  void requestListenerUpdates(zzdz zzdzVar, ListenerHolder.ListenerKey<?> listenerKey, boolean enabled, TaskCompletionSource<Boolean> taskCompletionSource) throws RemoteException;
}
