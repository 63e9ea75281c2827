/*
 * Caches the first result of a delegate zzfwh and returns it on every later zza call.
 * Double-checked locking on lock, with initialized as the volatile flag, lets calls after the
 * first skip the lock.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzfwh;
import com.google.android.gms.internal.ads.zzfwo;

import java.io.Serializable;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class MemoizedSupplier implements Serializable, zzfwh {
   public transient Object value;
   public final transient zzfwo lock = new zzfwo();
   final zzfwh delegate;
   /**
    * Written after value, so a thread that reads true also sees the stored value.
    */
   public transient volatile boolean initialized;

   public MemoizedSupplier(zzfwh delegate) {
      this.delegate = delegate;
   }

   /**
    * Before the first call it shows the delegate, and after it shows the cached value.
    */
   public final String toString() {
      return UtilityHelpers.concatThree("Suppliers.memoize(",
            (this.initialized ? UtilityHelpers.concatThree("<supplier that returned ", String.valueOf(this.value), ">") : this.delegate).toString(),
            ")");
   }

   public final Object zza() {
      if(!this.initialized) {
         zzfwo guard = this.lock;
         synchronized(guard) {
            // Rechecked under the lock so that racing first callers run the delegate once. A null
            // result is cached too, and if the delegate throws, initialized stays false and the
            // next call retries.
            if(!this.initialized) {
               Object result = this.delegate.zza();
               this.value = result;
               this.initialized = true;
               return result;
            }
         }
      }

      return this.value;
   }
}
