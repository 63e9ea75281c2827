/*
 * Receives device orientation updates through zzd and passes each one to the registered listener
 * as a DeviceOrientationNotifier.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.zzs;

public final class DeviceOrientationDispatcher extends zzs {
  public ListenerHolder holder;
  
  @Override
  public final void zzd(DeviceOrientation orientation) {
    ListenerHolder holder;
    // The holder field is read under this object's lock, and notifyListener runs after the lock is
    // released.
    synchronized (this) {
      ListenerHolder holderCopy = this.holder;
      holder = holderCopy;
    } 
    holder.notifyListener(new DeviceOrientationNotifier(orientation));
  }
}
