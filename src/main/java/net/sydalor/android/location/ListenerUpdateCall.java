/*
 * Runs a listener update request and owns the ListenerHolder whose key it sends. accept takes a
 * snapshot of the key and the enabled flag, clears the holder and hands off to the
 * ListenerRequestOp. zzc sets enabled to false and unregisters the key through zzbi. zza, zzb and
 * the synchronized blocks share this object's monitor, so holder swaps never interleave with a
 * snapshot.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerUpdateCall implements RemoteCall, zzdr {
  public final zzbi api;
  public ListenerHolder holder;
  public final ListenerRequestOp operation;
  /**
   * Starts as true. Once zzc sets it to false, later accept calls pass false to the operation.
   */
  public boolean enabled;
  
  public ListenerUpdateCall(zzbi api, ListenerHolder holder, ListenerRequestOp operation) {
    this.api = api;
    this.enabled = true;
    this.holder = holder;
    this.operation = operation;
  }
  
  @Override
  public final void accept(Object object, Object object2) throws RemoteException {
    zzdz zzdzVar = (zzdz)object;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource)object2;
    ListenerHolder.ListenerKey listenerKey;
    boolean enabled;
    // The key and the flag are taken in the same locked block that clears the holder, so both
    // belong to the same holder.
    synchronized (this) {
      listenerKey = this.holder.getListenerKey();
      enabled = this.enabled;
      this.holder.clear();
    } 
    // A holder with no key ends the task with false instead of calling the operation.
    if (listenerKey == null) {
      taskCompletionSource.setResult(Boolean.valueOf(false));
    } else {
      this.operation.requestListenerUpdates(zzdzVar, listenerKey, enabled, taskCompletionSource);
    } 
  }
  
  @Override
  public final void zzc() {
    ListenerHolder.ListenerKey listenerKey;
    synchronized (this) {
      this.enabled = false;
      listenerKey = this.holder.getListenerKey();
    } 
    // The unregister call runs outside the lock. If there is no key, nothing is unregistered.
    if (listenerKey != null)
      this.api.doUnregisterEventListener(listenerKey, 2441); 
  }
  
  @Override
  public final synchronized ListenerHolder zza() {
    return this.holder;
  }
  
  @Override
  public final synchronized void zzb(ListenerHolder holder) {
    if (this.holder != holder) {
      this.holder.clear();
      this.holder = holder;
    } 
  }
}
