/*
 * Bridges a completed Task to a blocking waiter. The result goes into the shared AtomicReference,
 * and then the shared latch is released.
 */
package net.sydalor.android.location;

import android.location.Location;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationFutureListener implements OnCompleteListener {
  public final int kind;
  public final AtomicReference reference;
  public final CountDownLatch latch;
  
  public LocationFutureListener(AtomicReference reference, CountDownLatch latch, int kind) {
    this.kind = kind;
    this.reference = reference;
    this.latch = latch;
  }
  
  /**
   * kind 0 stores a LocationAvailability and any other kind stores a Location, but only when the
   * task succeeds. A failed task leaves the reference unchanged. The latch is counted down in
   * every case, so whoever waits on it wakes even after a failure and must treat an unchanged
   * reference as no result.
   */
  @Override
  public final void onComplete(Task task) {
    if (this.kind != 0) {
      if (task.isSuccessful()) {
        Location location = (Location)task.getResult();
        this.reference.set(location);
      } 
    } else if (task.isSuccessful()) {
      LocationAvailability locationAvailability = (LocationAvailability)task.getResult();
      this.reference.set(locationAvailability);
    } 
    this.latch.countDown();
  }
}
