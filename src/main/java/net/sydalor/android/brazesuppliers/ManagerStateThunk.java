/*
 * Wraps one f0 instance as a Kotlin Function0 whose invoke() returns f0.a or f0.b applied to it.
 * Index 0 picks a, and every other index, including negative ones, picks b.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class ManagerStateThunk implements Function0 {
    public final int caseIndex;
    public final com.braze.managers.f0 manager;

    public ManagerStateThunk(com.braze.managers.f0 manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.f0.a(this.manager);
            default:
                return com.braze.managers.f0.b(this.manager);
        }
    }
}
