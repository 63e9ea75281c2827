/*
 * Comparator with two modes fixed by the constructor. Mode 0 compares Integer offsets through
 * Table.keysCompare against a ByteBuffer. Mode 1 orders zzao values, sorting zzat instances last
 * and otherwise using either the natural order of zzc() or a supplied zzai function.
 */
package net.sydalor.android.buffers;

import androidx.emoji2.text.flatbuffer.Table;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzat;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Comparator;

public final class DualComparator implements Comparator {
    public final int mode;
    public final Object payload, context;

    public DualComparator(zzai function, zzg callContext) {
        this.mode = 1;
        this.payload = function;
        this.context = callContext;
    }

    /**
     * Here context holds the Table and payload holds the buffer, the reverse of the roles in mode
     * 1.
     */
    public DualComparator(Table table, ByteBuffer buffer) {
        this.mode = 0;
        this.context = table;
        this.payload = buffer;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (mode) {
            case 0:
                return ((Table) context).keysCompare((Integer) o1, (Integer) o2, (ByteBuffer) payload);
            default:
                zzao first, second;

                first = (zzao) o1;
                second = (zzao) o2;
                // Two zzat values compare equal, and a zzat compared with any other value returns
                // 1, so zzat sorts after everything else.
                if (first instanceof zzat) {
                    return !(second instanceof zzat) ? 1 : 0;
                }

                if (second instanceof zzat) {
                    return -1;
                }

                // A null function passed to the first constructor falls back to compareTo on the
                // zzc() results.
                if (payload == null) {
                    return first.zzc().compareTo(second.zzc());
                }

                zzai function = (zzai) payload;
                zzao result = function.zza((zzg) context,
                        Arrays.asList(new zzao[]{first, second}));
                return (int) zzh.zzi(result.zzd().doubleValue());
        }
    }

}
