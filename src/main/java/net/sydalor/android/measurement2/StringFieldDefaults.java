/*
 * Holds one zznf, built once at class load, with zzot.STRING given for both of its type positions.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zznf;
import com.google.android.gms.internal.measurement.zzot;

public abstract class StringFieldDefaults {
   public static final zznf DEFAULT_STRING_FIELD;

   static {
      zzot fieldType = zzot.STRING;
      DEFAULT_STRING_FIELD = zznf.zza(fieldType, "", fieldType, "");
   }
}
