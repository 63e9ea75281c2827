/*
 * Routes one zzbkf event callback in one of two ways, chosen by which constructor set kind. With
 * kind 0 it weakly holds a zzdhn, and for events with a non-empty "u" parameter it calls the
 * zzfjy's zzd with that value, the stored zzv, the zzfhu and the referent's E. With kind 1 it
 * forwards events to a delegate listener while the weakly held object lives, and removes itself
 * from the zzdny owner under its event name once that object is gone.
 */
package net.sydalor.android.ads;

import android.text.TextUtils;

import com.google.android.gms.ads.internal.util.client.zzv;
import com.google.android.gms.internal.ads.zzbkf;
import com.google.android.gms.internal.ads.zzdhn;
import com.google.android.gms.internal.ads.zzdny;
import com.google.android.gms.internal.ads.zzfhu;
import com.google.android.gms.internal.ads.zzfjy;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CallbackRouter implements zzbkf {
   public final int kind;
   public final WeakReference reference;
   public final Object target;
   public final Object argument;
   public final Object owner;

   public CallbackRouter(zzdhn source, zzfjy target, zzv argument, zzfhu owner) {
      this.kind = 0;
      this.reference = new WeakReference<>(source);
      this.target = target;
      this.argument = argument;
      this.owner = owner;
   }

   public CallbackRouter(zzdny owner, WeakReference reference, String eventName, zzbkf delegate) {
      this.kind = 1;
      this.owner = owner;
      this.reference = reference;
      this.target = eventName;
      this.argument = delegate;
   }

   public final void zza(Object source, Map params) {
      switch(this.kind) {
      case 0:
         zzdhn referent = (zzdhn)this.reference.get();
         String value = (String)params.get("u");
         // An event is dropped when the referent has been collected or "u" is missing or empty.
         if(referent != null && !TextUtils.isEmpty(value)) {
            ((zzfjy)this.target).zzd(value, (zzv)this.argument, (zzfhu)this.owner, referent.E);
            return;
         }

         return;
      default:
         Object current = this.reference.get();
         if(current == null) {
            // The referent is gone, so this listener unregisters itself.
            ((zzdny)this.owner).zzn((String)this.target, this);
            return;
         }

         ((zzbkf)this.argument).zza(current, params);
      }
   }
}
