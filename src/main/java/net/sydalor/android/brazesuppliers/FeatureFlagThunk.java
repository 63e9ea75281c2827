/*
 * Captures one FeatureFlag as a Kotlin Function0. invoke() hands the flag to the static method
 * chosen by the case index and returns whatever that method yields.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.models.FeatureFlag;
import com.braze.storage.FeatureFlagsDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class FeatureFlagThunk implements Function0 {
    /**
     * Fixed at construction and read on every invoke() to select the branch.
     */
    public final int caseIndex;
    public final FeatureFlag flag;

    public FeatureFlagThunk(FeatureFlag flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 5 each map to a distinct static method; any index outside 0..5 takes the
        // default branch.
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.f0.a(this.flag);
            case 1:
                return FeatureFlag.g(this.flag);
            case 2:
                return FeatureFlag.e(this.flag);
            case 3:
                return FeatureFlag.d(this.flag);
            case 4:
                return FeatureFlag.c(this.flag);
            case 5:
                return com.braze.models.outgoing.event.a_2.b(this.flag);
            default:
                return ((FeatureFlagsDataStoreProvider.Companion) null).b(this.flag);
        }
    }
}
