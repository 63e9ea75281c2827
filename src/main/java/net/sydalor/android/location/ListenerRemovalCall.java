/*
 * Removes a registered listener by its key and also serves forwarders as their zzdr. accept sends
 * the current holder's key to zzD. zza and zzb read and replace the holder under this object's
 * lock, so a replacement is seen by the next event.
 */
package net.sydalor.android.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzbi;
import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.internal.location.zzdz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class ListenerRemovalCall implements zzdr, RemoteCall {
  public final int kind;
  public ListenerHolder holder;
  
  public ListenerRemovalCall(ListenerHolder holder, int kind) {
    this.kind = kind;
    this.holder = holder;
  }
  
  @Override
  public void accept(Object object, Object object2) throws RemoteException {
    // kind 1 breaks to the code after the switch, and other kinds run the default branch. Both
    // send the key to zzD in the same way. When the holder has no key, no call is made and the
    // task source is not touched here.
    switch (this.kind) {
      default:
        ListenerHolder.ListenerKey listenerKey = this.holder.getListenerKey();
        if (listenerKey != null)
          ((zzdz)object).zzD(listenerKey, (TaskCompletionSource)object2); 
        return;
      case 1:
        break;
    } 
    Api.ClientKey clientKey = zzbi.a;
    ListenerHolder.ListenerKey listenerKey2 = this.holder.getListenerKey();
    if (listenerKey2 != null)
      ((zzdz)object).zzD(listenerKey2, (TaskCompletionSource)object2); 
  }
  
  @Override
  public void zzc() {}
  
  @Override
  public synchronized ListenerHolder zza() {
    return this.holder;
  }
  
  /**
   * Before a different holder is stored, the old one is cleared. Passing the current holder
   * changes nothing, so a live holder is never cleared by re-setting it.
   */
  @Override
  public synchronized void zzb(ListenerHolder holder) {
    if (this.holder != holder) {
      this.holder.clear();
      this.holder = holder;
    } 
  }
}
