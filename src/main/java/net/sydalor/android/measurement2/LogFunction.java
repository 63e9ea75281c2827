/*
 * Implements a function named log for the zzai model. It evaluates its arguments in the given
 * scope and passes a level, a message and up to three extra strings to logger.b.zza, along with
 * the two flags fixed at construction. With one argument the message is logged at level 3. With
 * more, the first argument selects the level and the second is the message. Each path returns
 * zzao.zzf.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends zzai {
   public final boolean includeDetails;
   public final boolean includeTimestamp;
   public final zzt logger;

   public LogFunction(zzt logger, boolean includeTimestamp, boolean includeDetails) {
      super("log");
      this.logger = logger;
      this.includeTimestamp = includeTimestamp;
      this.includeDetails = includeDetails;
   }

   @Override
   public final zzao zza(zzg scope, List args) {
      zzh.zzb("log", 1, args);
      int argCount = args.size();
      zzt logger;
      if(argCount == 1) {
         logger = this.logger;
         String message = scope.zza((zzao)args.get(0)).zzc();
         boolean timestamp = this.includeTimestamp;
         boolean details = this.includeDetails;
         logger.b.zza(3, message, Collections.emptyList(), timestamp, details);
         return zzao.zzf;
      }

      // Map the requested level to the logger's level, defaulting to 3.
      int requestedLevel = zzh.zzg(scope.zza((zzao)args.get(0)).zzd());
      // A requested 2 maps to 4, 3 to 1, 5 to 5 and 6 to 2, and anything else, such as 4, maps to
      // 3.
      int level;
      if(requestedLevel != 2) {
         if(requestedLevel != 3) {
            if(requestedLevel != 5) {
               if(requestedLevel != 6) {
                  level = 3;
               } else {
                  level = 2;
               }
            } else {
               level = 5;
            }
         } else {
            level = 1;
         }
      } else {
         level = 4;
      }

      // The second argument is the message whenever more than one argument is given.
      String message = scope.zza((zzao)args.get(1)).zzc();
      if(args.size() == 2) {
         logger = this.logger;
         boolean timestamp = this.includeTimestamp;
         boolean details = this.includeDetails;
         logger.b.zza(level, message, Collections.emptyList(), timestamp, details);
         return zzao.zzf;
      } else {
         ArrayList extraArgs = new ArrayList();

         // Only indexes 2, 3 and 4 are used. With seven arguments, three extras are passed and
         // indexes 5 and 6 are ignored.
         for(int index = 2; index < Math.min(args.size(), 5); ++index) {
            extraArgs.add(scope.zza((zzao)args.get(index)).zzc());
         }

         logger = this.logger;
         boolean timestamp = this.includeTimestamp;
         boolean details = this.includeDetails;
         logger.b.zza(level, message, extraArgs, timestamp, details);
         return zzao.zzf;
      }
   }
}
