/*
 * Wraps a key so that equals and hashCode depend on the key alone, while the two flags and the zzt
 * tracker, made fresh per instance, are mutable state that equality ignores.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzt;

public final class KeyWrapper {
   public boolean initialized;
   public boolean released;
   public final Object key;
   public zzt tracker;

   /**
    * key must be non-null, because equals and hashCode both call methods on it.
    */
   public KeyWrapper(Object key) {
      this.key = key;
      tracker = new zzt();
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         if(other != null) {
            Class otherClass = other.getClass();
            if(KeyWrapper.class == otherClass) {
               Object otherKey = ((KeyWrapper)other).key;
               return this.key.equals(otherKey);
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.key.hashCode();
   }
}
