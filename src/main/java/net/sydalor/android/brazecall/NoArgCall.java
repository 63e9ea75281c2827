/*
 * Defers a choice among many argument-free calls into the library behind the Function0 interface.
 * The only state is the selector, fixed at construction; invoke switches on it, makes the matching
 * call and returns its result unchanged, so invoking one instance twice repeats the same call.
 * Cases are grouped by callee: BrazeUser, d_2 and w come first, then the data store provider
 * companions for banners, content cards, the base store, feature flags, push delivery, push max,
 * SDK metadata and triggers.
 */
package net.sydalor.android.brazecall;

import com.braze.BrazeUser;
import com.braze.storage.BannersDataStoreProvider;
import com.braze.storage.ContentCardsDataStoreProvider;
import com.braze.storage.DataStoreProvider;
import com.braze.storage.FeatureFlagsDataStoreProvider;
import com.braze.storage.PushDeliveryDataStoreProvider;
import com.braze.storage.PushMaxDataStoreProvider;
import com.braze.storage.SdkMetadataDataStoreProvider;
import com.braze.storage.TriggerDataStoreProvider;

import kotlin.jvm.functions.Function0;

public final class NoArgCall implements Function0 {
    // Chooses which call invoke() makes.
    public final int selector;

    /**
     * The selector is not range-checked; values outside 0 to 28 are accepted and later handled by
     * the default branch.
     */
    public NoArgCall(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        // Example trace: new NoArgCall(16).invoke() reaches case 16 and returns
        // FeatureFlagsDataStoreProvider.Companion.a(), while selector 29 or any other unmatched
        // value lands on default and returns TriggerDataStoreProvider.Companion.i().
        switch (this.selector) {
            case 0:
                return BrazeUser.N();
            case 1:
                return com.braze.d_2.a();
            case 2:
                return com.braze.d_2.b();
            case 3:
                return com.braze.w.a();
            case 4:
                return ((BannersDataStoreProvider.Companion) null).g();
            case 5:
                return ((BannersDataStoreProvider.Companion) null).i();
            case 6:
                return ((BannersDataStoreProvider.Companion) null).f();
            case 7:
                return ((BannersDataStoreProvider.Companion) null).c();
            case 8:
                return ((BannersDataStoreProvider.Companion) null).e();
            case 9:
                return ((ContentCardsDataStoreProvider.Companion) null).g();
            case 10:
                return ((ContentCardsDataStoreProvider.Companion) null).f();
            case 11:
                return ((ContentCardsDataStoreProvider.Companion) null).e();
            case 12:
                return ((ContentCardsDataStoreProvider.Companion) null).c();
            case 13:
                return ((ContentCardsDataStoreProvider.Companion) null).d();
            case 14:
                // Case 14 is the only one in this switch that goes through the base
                // DataStoreProvider companion rather than a feature-specific provider.
                return ((DataStoreProvider.Companion) null).a();
            case 15:
                return ((FeatureFlagsDataStoreProvider.Companion) null).h();
            case 16:
                return ((FeatureFlagsDataStoreProvider.Companion) null).a();
            case 17:
                return ((FeatureFlagsDataStoreProvider.Companion) null).d();
            case 18:
                return ((FeatureFlagsDataStoreProvider.Companion) null).e();
            case 19:
                return ((FeatureFlagsDataStoreProvider.Companion) null).j();
            case 20:
                return ((FeatureFlagsDataStoreProvider.Companion) null).c();
            case 21:
                return ((PushDeliveryDataStoreProvider.Companion) null).a();
            case 22:
                return ((PushDeliveryDataStoreProvider.Companion) null).c();
            case 23:
                return ((PushMaxDataStoreProvider.Companion) null).b();
            case 24:
                return ((PushMaxDataStoreProvider.Companion) null).d();
            case 25:
                return ((SdkMetadataDataStoreProvider.Companion) null).d();
            case 26:
                return ((SdkMetadataDataStoreProvider.Companion) null).a();
            case 27:
                return ((SdkMetadataDataStoreProvider.Companion) null).c();
            case 28:
                return ((TriggerDataStoreProvider.Companion) null).e();
            default:
                return ((TriggerDataStoreProvider.Companion) null).i();
        }
    }
}
