/*
 * Holds a zzvc built from the given zzvj and flag, with a listener list, a lock object, a paused
 * flag and a count. For TimelineHolder, zza returns the player's zzC result and zzb returns the
 * lock.
 */
package net.sydalor.android.ads;

import com.google.android.gms.internal.ads.zzbl;
import com.google.android.gms.internal.ads.zzvc;
import com.google.android.gms.internal.ads.zzvj;

import java.util.ArrayList;

public final class PlayerHolder implements TimelineHolder {
   public final Object lock;
   public final ArrayList listeners;
   public final zzvc player;
   public boolean paused;
   public int count;

   public PlayerHolder(zzvj source, boolean flag) {
      this.player = new zzvc(source, flag);
      this.listeners = new ArrayList();
      this.lock = new Object();
   }

   public final zzbl zza() {
      return this.player.zzC();
   }

   public final Object zzb() {
      return this.lock;
   }
}
