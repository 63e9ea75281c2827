/*
 * Notifier posted by DeviceOrientationForwarder.zze. When the holder delivers it, it calls zzc on
 * the forwarder's zzdr and ignores the listener object it is handed.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class LocationUnregisterNotifier implements ListenerHolder.Notifier {
  public final DeviceOrientationForwarder owner;
  
  public LocationUnregisterNotifier(DeviceOrientationForwarder owner) {
    this.owner = owner;
  }
  
  @Override
  public final void notifyListener(Object object) {
    this.owner.holder.zzc();
  }
  
  @Override
  public final void onNotifyListenerFailed() {}
}
