/*
 * Wraps a map entry whose value is a zzmv, passing the key straight through and sending writes
 * through that zzmv.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzmv;
import com.google.android.gms.internal.measurement.zznm;

import java.util.Map;

public final class LazyFieldEntry implements Map.Entry {
   public final Map.Entry entry;

   public LazyFieldEntry(Map.Entry entry) {
      this.entry = entry;
   }

   @Override
   public final Object getKey() {
      return this.entry.getKey();
   }

   @Override
   public final Object getValue() {
      zzmv lazyField = (zzmv)this.entry.getValue();
      // A present lazy field makes this throw a NullPointerException.
      if(lazyField != null) {
         throw null;
      }
      return null;
   }

   @Override
   public final Object setValue(Object value) {
      // A null value is not an instance of zznm, so it takes the IllegalArgumentException branch.
      if(value instanceof zznm) {
         zzmv lazyField = (zzmv)this.entry.getValue();
         // Returns whatever the zzmv's zza returns for the new value.
         return lazyField.zza((zznm)value);
      } else {
         throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
      }
   }
}
