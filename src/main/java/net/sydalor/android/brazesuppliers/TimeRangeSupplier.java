/*
 * Captures three long values and a kind, and on invoke passes them to r.a for kind 0 or to c_2.a
 * for any other kind.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class TimeRangeSupplier implements Function0<Object> {
    public final int kind;
    public final long first;
    public final long second;
    public final long third;

    public TimeRangeSupplier(int i, long first, long second, long third) {
        this.kind = i;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        // The locals are read in a different order from the fields, but both calls still receive
        // first, second and third in constructor order.
        long first = this.first;
        long third = this.third;
        long second = this.second;
        switch (this.kind) {
            case 0:
                return com.braze.managers.r.a(first, second, third);
            default:
                return com.braze.triggers.managers.c_2.a(first, second, third);
        }
    }
}
