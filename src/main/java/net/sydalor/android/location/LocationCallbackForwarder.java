/*
 * Turns remote location-callback events into ListenerHolder notifications. zzd wraps a
 * LocationResult, zze wraps a LocationAvailability, and zzf wraps a CallbackRemovalNotifier that
 * calls the holder's zzc. Each method asks zzdr for its current ListenerHolder at call time, so a
 * holder replaced through zzb receives the later events.
 */
package net.sydalor.android.location;

import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzv;

public final class LocationCallbackForwarder extends zzv {
  public final zzdr holder;
  
  public LocationCallbackForwarder(zzdr holder) {
    this.holder = holder;
  }
  
  @Override
  public final void zzd(LocationResult result) {
    zzdr holder = this.holder;
    holder.zza().notifyListener(new LocationResultNotifier(result));
  }
  
  @Override
  public final void zze(LocationAvailability availability) {
    zzdr holder = this.holder;
    holder.zza().notifyListener(new LocationAvailabilityNotifier(availability));
  }

  @Override
  public final void zzf() {
    zzdr holder = this.holder;
    holder.zza().notifyListener(new CallbackRemovalNotifier(this));
  }
}
