/*
 * Keeps a single static zznf, created when the class loads, from zzot.STRING used for both type
 * positions.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzot;

public abstract class StringMapFieldDefaults {
   public static final zznf DEFAULT_STRING_FIELD;

   static {
      zzot fieldType = zzot.STRING;
      DEFAULT_STRING_FIELD = zznf.zza(fieldType, "", fieldType, "");
   }
}
