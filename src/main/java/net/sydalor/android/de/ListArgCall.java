/*
 * Pairs an ArrayList with a selector as a Kotlin Function0. Its invoke() forwards the list to a
 * Braze helper, reads the classifier of the list's first element, or builds a descriptive string
 * from the list. Selector 0 reaches GooglePlayLocationUtils.L after leaving the switch, and values
 * outside 0 to 9 reach the default.
 */
package net.sydalor.android.de;

import com.braze.location.GooglePlayLocationUtils;
import com.braze.storage.BannersDataStoreProvider;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.TriggerDataStoreProvider;
import com.welredor.android.event.SegmentEventProcessorImpl;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListArgCall implements Function0 {
    public final ArrayList argument;
    public final int selector;

    /**
     * Unlike IntArgCall, the selector comes first here and the list second.
     */
    public ListArgCall(int n, ArrayList arrayList) {
        this.selector = n;
        this.argument = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                return com.braze.communication.f_2.a(this.argument);
            }
            case 9: {
                return ((TriggerDataStoreProvider.Companion) null).a(this.argument);
            }
            case 8: {
                return ((ContentCardsDataStoreProvider.Companion) null).h(this.argument);
            }
            case 7: {
                return ((BannersDataStoreProvider.Companion) null).d(this.argument);
            }
            case 6: {
                // Requires a non-empty list whose first element is a KType. An empty list throws
                // IndexOutOfBoundsException, and another element type throws ClassCastException;
                // only element 0 is read.
                return ((KType)this.argument.get(0)).getClassifier();
            }
            // Cases 4 and 5 append the list's toString() to a fixed label, so a list holding "a"
            // and "b" yields a message ending in [a, b].
            case 5: {
                SegmentEventProcessorImpl.Companion companion = SegmentEventProcessorImpl.Companion;
                return "SegmentEventProcessor::mapToEventEntities - current segments: " + this.argument;
            }
            case 4: {
                SegmentEventProcessorImpl.Companion companion = SegmentEventProcessorImpl.Companion;
                return "SegmentEventProcessor::mapQueryStatesToSet: " + this.argument;
            }
            case 3: {
                return com.braze.managers.i.c(this.argument);
            }
            case 2: {
                return com.braze.managers.i.a(this.argument);
            }
            case 1: {
                return GooglePlayLocationUtils.F(this.argument);
            }
            case 0:
        }
        return GooglePlayLocationUtils.L(this.argument);
    }
}
