/*
 * Captures a Set as a Kotlin Function0; invoke() chooses one of five branches by the case index.
 * Most branches pass the set to a static method and return its result, while index 1 builds a
 * message string from the set itself.
 */
package net.sydalor.android.brazesuppliers;

import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.storage.SdkMetadataDataStoreProvider;
import com.welredor.android.event.SegmentEventProcessorImpl;

import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class SetThunk implements Function0 {
    public final int caseIndex;
    public final Set segments;

    /**
     * Unlike the sibling thunks, this constructor takes the index as its first argument.
     */
    public SetThunk(int caseIndex, Set segments) {
        this.caseIndex = caseIndex;
        this.segments = segments;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                return com.braze.managers.c0.a(this.segments);
            case 1: {
                SegmentEventProcessorImpl.Companion companion = SegmentEventProcessorImpl.Companion;
                // Concatenation calls the set's toString(). Only the reference is stored, so the
                // text shows the elements present at invoke time, not at construction.
                return "SegmentEventProcessor::setSegmentState - new segments: " + this.segments;
            }
            case 2:
                // Cases 2 and 3 call two different static methods, d and k, of
                // BrazeActivityLifecycleCallbackListener.
                return BrazeActivityLifecycleCallbackListener.d(this.segments);
            case 3:
                return BrazeActivityLifecycleCallbackListener.k(this.segments);
            default:
                return ((SdkMetadataDataStoreProvider.Companion) null).b(this.segments);
        }
    }
}
