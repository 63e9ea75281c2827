package testutil;

import android.content.Context;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.review.testing.FakeReviewManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** What a device's services answer, for tests (Play services and Braze's servers are not reachable under Robolectric). */
public final class ShadowDeviceServices {
    private ShadowDeviceServices() {}

    /** The device's advertising id (Play services' ad-id service): a fixed id, ad tracking allowed. */
    @Implements(AdvertisingIdClient.class)
    public static class AdId {
        @Implementation
        protected static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context) {
            return new AdvertisingIdClient.Info("device-ad-id", false);
        }
    }

    /** The Play Store's in-app review service: Play's own fake manager (the review flow launches); counts the managers asked for. */
    @Implements(ReviewManagerFactory.class)
    public static class PlayReview {
        public static int managersCreated;

        @Implementation
        protected static ReviewManager create(Context context) {
            managersCreated++;
            return new FakeReviewManager(context);
        }
    }
}
