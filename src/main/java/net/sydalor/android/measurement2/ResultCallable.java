/*
 * On call, builds a new zzk from the source's c field when kind is 0, and a new zzv from its d
 * field for any other kind.
 */
package net.sydalor.android.measurement2;

import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzk;
import com.google.android.gms.internal.measurement.zzv;

import java.util.concurrent.Callable;

public final class ResultCallable implements Callable {
    public final int kind;
    public final zzc source;

    public ResultCallable(zzc source, int mode) {
        this.kind = mode;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch(this.kind) {
            case 0: {
                return new zzk(this.source.c);
            }

            default: {
                return new zzv(this.source.d);
            }
        }
    }
}
