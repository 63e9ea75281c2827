/*
 * Decides whether an int is an accepted value for one of fourteen enum kinds, chosen by the kind
 * field. Each shared constant ENUM_CHECK_n is built with kind n, so callers pick a check by
 * constant rather than building a new one. Most kinds ask a lookup class's zza about the number
 * and treat a 0 result as a rejection. Kinds 5, 8 and 9 test fixed values directly, and kind 10
 * treats a null lookup result as a rejection.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzfk;
import com.google.android.gms.internal.measurement.zzfq;
import com.google.android.gms.internal.measurement.zzfy;
import com.google.android.gms.internal.measurement.zzga;
import com.google.android.gms.internal.measurement.zzge;
import com.google.android.gms.internal.measurement.zzhj;
import com.google.android.gms.internal.measurement.zzhn;
import com.google.android.gms.internal.measurement.zzin;
import com.google.android.gms.internal.measurement.zzip;
import com.google.android.gms.internal.measurement.zzir;
import com.google.android.gms.internal.measurement.zzjd;
import com.google.android.gms.internal.measurement.zzmk;

public final class EnumValidator implements zzmk {
    public static final EnumValidator ENUM_CHECK_0 = new EnumValidator(0);
    public static final EnumValidator ENUM_CHECK_1 = new EnumValidator(1);
    public static final EnumValidator ENUM_CHECK_10 = new EnumValidator(10);
    public static final EnumValidator ENUM_CHECK_11 = new EnumValidator(11);
    public static final EnumValidator ENUM_CHECK_12 = new EnumValidator(12);
    public static final EnumValidator ENUM_CHECK_13 = new EnumValidator(13);
    public static final EnumValidator ENUM_CHECK_2 = new EnumValidator(2);
    public static final EnumValidator ENUM_CHECK_3 = new EnumValidator(3);
    public static final EnumValidator ENUM_CHECK_4 = new EnumValidator(4);
    public static final EnumValidator ENUM_CHECK_5 = new EnumValidator(5);
    public static final EnumValidator ENUM_CHECK_6 = new EnumValidator(6);
    public static final EnumValidator ENUM_CHECK_7 = new EnumValidator(7);
    public static final EnumValidator ENUM_CHECK_8 = new EnumValidator(8);
    public static final EnumValidator ENUM_CHECK_9 = new EnumValidator(9);
    /**
     * Selects the branch in zza. A value of 13, or any value outside 0 to 12, falls to the zzjd
     * default.
     */
    public final int kind;

    public EnumValidator(int mode) {
        this.kind = mode;
    }

    @Override
    public final boolean zza(int enumValue) {
        switch(this.kind) {
            case 0: {
                return zzfk.zza(enumValue) != 0;
            }

            case 1: {
                return zzfq.zza(enumValue) != 0;
            }

            case 2: {
                return zzfy.zza(enumValue) != 0;
            }

            case 3: {
                return zzga.zza(enumValue) != 0;
            }

            case 4: {
                return zzge.zza(enumValue) != 0;
            }

            case 5: {
                // Accepts only 0 through 5, so 5 passes while 6 and -1 fail.
                return enumValue == 0 || enumValue == 1 || enumValue == 2 || enumValue == 3 || enumValue == 4 || enumValue == 5;
            }

            case 6: {
                return zzhj.zza(enumValue) != 0;
            }

            case 7: {
                return zzhn.zza(enumValue) != 0;
            }

            case 8: {
                // Accepts only 0 and 1.
                return enumValue == 0 || enumValue == 1;
            }

            case 9: {
                // Accepts only 1 and 2, so 0 fails here even though kind 8 accepts it.
                return enumValue == 1 || enumValue == 2;
            }

            case 10: {
                // This lookup returns an object rather than an int, so rejection is a null result
                // instead of 0.
                return zzin.zzb(enumValue) != null;
            }

            case 11: {
                return zzip.zza(enumValue) != 0;
            }

            case 12: {
                return zzir.zza(enumValue) != 0;
            }

            default: {
                // Reached by kind 13 and by any mode the constructor received outside 0 to 12.
                return zzjd.zza(enumValue) != 0;
            }
        }
    }
}
