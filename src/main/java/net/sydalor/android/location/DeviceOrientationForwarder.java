/*
 * Forwards location events to whichever ListenerHolder zzdr returns at the time of the call. zzd
 * sends the Location as a LocationChangedNotifier, and zze sends a LocationUnregisterNotifier that
 * calls back into the holder's zzc. Because the holder is looked up on each call, a holder swapped
 * in later receives the later events.
 */
package net.sydalor.android.location;

import android.location.Location;

import com.google.android.gms.internal.location.zzdr;
import com.google.android.gms.location.zzy;

public final class DeviceOrientationForwarder extends zzy {
  public final zzdr holder;
  
  public DeviceOrientationForwarder(zzdr holder) {
    this.holder = holder;
  }
  
  @Override
  public final void zzd(Location location) {
    zzdr holder = this.holder;
    holder.zza().notifyListener(new LocationChangedNotifier(location));
  }
  
  @Override
  public final void zze() {
    zzdr holder = this.holder;
    holder.zza().notifyListener(new LocationUnregisterNotifier(this));
  }
}
