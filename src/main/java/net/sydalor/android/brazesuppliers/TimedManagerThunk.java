/*
 * Bundles a timestamp and a com.braze.managers.m into a Kotlin Function0. invoke() returns m.b of
 * the pair for index 0 and m.a for any other index.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class TimedManagerThunk implements Function0 {

    public final int caseIndex;

    public final long timestamp;

    public final com.braze.managers.m manager;

    public TimedManagerThunk(long timestamp, com.braze.managers.m manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.timestamp = timestamp;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // The mapping is reversed relative to TimedManagerLabelThunk: here index 0 selects b, not
        // a.
        switch (this.caseIndex) {

            case 0: {
                return com.braze.managers.m.b(this.timestamp, this.manager);
            }
        }
        return com.braze.managers.m.a(this.timestamp, this.manager);
    }
}
