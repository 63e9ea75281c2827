/*
 * Bundles a timestamp, a com.braze.managers.m instance and a label into a Kotlin Function0.
 * invoke() passes the three, in that order, to m.a when the index is 0 and to m.b otherwise.
 */
package net.sydalor.android.brazesuppliers;

import kotlin.jvm.functions.Function0;

public final class TimedManagerLabelThunk implements Function0 {

    public final int caseIndex;

    public final long timestamp;

    public final com.braze.managers.m manager;

    public final String label;

    public TimedManagerLabelThunk(long timestamp, com.braze.managers.m manager, String label, int caseIndex) {
        this.caseIndex = caseIndex;
        this.timestamp = timestamp;
        this.manager = manager;
        this.label = label;
    }

    @Override
    public final Object invoke() {
        // Any non-zero index, negative included, falls through to the call after the switch.
        switch (this.caseIndex) {

            case 0: {
                return com.braze.managers.m.a(this.timestamp, this.manager, this.label);
            }
        }
        return com.braze.managers.m.b(this.timestamp, this.manager, this.label);
    }
}
