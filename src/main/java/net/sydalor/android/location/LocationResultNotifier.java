/*
 * Delivers one LocationResult to the LocationCallback stored in a ListenerHolder.
 * LocationCallbackForwarder.zzd creates one per result, and nothing happens if the listener has
 * been cleared.
 */
package net.sydalor.android.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

public final class LocationResultNotifier implements ListenerHolder.Notifier {
  public final LocationResult result;
  
  public LocationResultNotifier(LocationResult result) {
    this.result = result;
  }
  
  @Override
  public final void notifyListener(Object object) {
    ((LocationCallback)object).onLocationResult(this.result);
  }
  
  @Override
  public final void onNotifyListenerFailed() {}
}
