/*
 * Carries one LocationAvailability to the LocationCallback stored in a ListenerHolder.
 * LocationCallbackForwarder.zze creates one per availability event.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;

public final class LocationAvailabilityNotifier implements ListenerHolder.Notifier {
  public final LocationAvailability availability;
  
  public LocationAvailabilityNotifier(LocationAvailability availability) {
    this.availability = availability;
  }
  
  @Override
  public final void notifyListener(Object object) {
    ((LocationCallback)object).onLocationAvailability(this.availability);
  }
  
  /**
   * Left empty, so the availability is dropped when the holder's listener has been cleared.
   */
  @Override
  public final void onNotifyListenerFailed() {}
}
