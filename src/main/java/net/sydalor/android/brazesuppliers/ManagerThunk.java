/*
 * Holds one com.braze.managers.c_2 and, on invoke(), passes it to one of six static methods across
 * e_2, f_2 and i, returning that method's result. Indices 0 and 1 use e_2, 2 and 3 use f_2, 4 uses
 * i.a, and any other index uses i.b.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class ManagerThunk implements Function0 {
    public final int caseIndex;
    public final com.braze.managers.c_2 manager;

    public ManagerThunk(com.braze.managers.c_2 manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.e_2.a(this.manager);
            case 1:
                return com.braze.managers.e_2.b(this.manager);
            // The f_2 order is inverted: index 2 calls c and index 3 calls b.
            case 2:
                return com.braze.managers.f_2.c(this.manager);
            case 3:
                return com.braze.managers.f_2.b(this.manager);
            case 4:
                return com.braze.managers.i.a(this.manager);
            default:
                return com.braze.managers.i.b(this.manager);
        }
    }
}
