/*
 * Delivers one Location to the LocationListener stored in a ListenerHolder.
 * DeviceOrientationForwarder.zzd creates one per location event. The stored listener must be a
 * LocationListener, or the cast throws.
 */
package net.sydalor.android.location;

import android.location.Location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

public final class LocationChangedNotifier implements ListenerHolder.Notifier {
  public final Location location;
  
  public LocationChangedNotifier(Location location) {
    this.location = location;
  }
  
  @Override
  public final void notifyListener(Object object) {
    ((LocationListener)object).onLocationChanged(this.location);
  }
  
  @Override
  public final void onNotifyListenerFailed() {}
}
