/*
 * Connection callbacks that set or clear a cache object's service reference f under its lock c and
 * wake every thread waiting on that lock.
 */
package net.sydalor.android.ads;

import android.os.Bundle;
import android.os.DeadObjectException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.ads.zzbbk;
import com.google.android.gms.internal.ads.zzbbn;

public final class CacheConnectionCallbacks implements BaseGmsClient.BaseConnectionCallbacks {
  public final zzbbk cache;

  public CacheConnectionCallbacks(zzbbk cache) {
    this.cache = cache;
  }

  @Override
  public void onConnected(Bundle bundle) {
    synchronized (cache.c) {
      try {
        zzbbn service = cache.d;
        if (service != null) {
          // f is left unchanged when d is null, but waiters are still notified.
          cache.f = service.zzq();
        }
      } catch (DeadObjectException e) {
        zzo.zzh("Unable to obtain a cache service instance.", e);
        zzbbk.a(cache);
      }
      // notifyAll runs after the catch as well, so waiters wake on both success and failure.
      cache.c.notifyAll();
    }
  }

  @Override
  public void onConnectionSuspended(int cause) {
    synchronized (cache.c) {
      // f is cleared before notifyAll so woken waiters see the service as gone.
      cache.f = null;
      cache.c.notifyAll();
    }
  }
}
