/*
 * Delivers one DeviceOrientation to the listener stored in a ListenerHolder. That listener must be
 * a DeviceOrientationListener, or the cast throws.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.DeviceOrientation;
import com.google.android.gms.location.DeviceOrientationListener;

public final class DeviceOrientationNotifier implements ListenerHolder.Notifier {
  public final DeviceOrientation orientation;
  
  public DeviceOrientationNotifier(DeviceOrientation orientation) {
    this.orientation = orientation;
  }
  
  @Override
  public final void notifyListener(Object object) {
    ((DeviceOrientationListener)object).onDeviceOrientationChanged(this.orientation);
  }
  
  /**
   * Left empty, so if the holder's listener has already been cleared, the orientation is simply
   * dropped.
   */
  @Override
  public final void onNotifyListenerFailed() {}
}
