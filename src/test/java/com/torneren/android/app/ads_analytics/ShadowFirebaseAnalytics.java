/*
 * Robolectric shadow for FirebaseAnalytics. getInstance builds an instance without the real
 * client, construction and settings calls do nothing, and logEvent appends to two static lists.
 * The lists are shared by every test in the JVM, so tests clear them before use.
 */
package com.torneren.android.app.ads_analytics;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.internal.measurement.zzez;
import com.google.firebase.analytics.FirebaseAnalytics;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/** Analytics service stand-in for tests: Firebase Analytics keeps the events it is given instead of sending them. */
@Implements(FirebaseAnalytics.class)
public class ShadowFirebaseAnalytics {
    /**
     * names and params fill in step: index i of each belongs to the same logged event.
     */
    public static final List<String> names = new ArrayList<>();
    public static final List<Bundle> params = new ArrayList<>();

    @Implementation
    protected static FirebaseAnalytics getInstance(Context context) {
        // The instance is created through the zzez constructor with a null client, and the empty
        // __constructor__ below takes the place of the real constructor body.
        return Shadow.newInstance(FirebaseAnalytics.class, new Class<?>[] {zzez.class}, new Object[] {null});
    }

    @Implementation
    protected void __constructor__(zzez client) {}

    @Implementation
    protected void setAnalyticsCollectionEnabled(boolean enabled) {}

    @Implementation
    protected void setUserProperty(String name, String value) {}

    @Implementation
    protected void logEvent(String name, Bundle bundle) {
        // The bundle is stored as passed, so a test reads the same Bundle object the caller
        // logged.
        names.add(name);
        params.add(bundle);
    }
}
