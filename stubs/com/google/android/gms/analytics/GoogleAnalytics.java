// Stand-in for legacy Google Analytics (play-services-analytics), which is not served:
// only the members the app calls; hits are kept in memory on the tracker, nothing is sent.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private GoogleAnalytics() {}
    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }
    public Tracker newTracker(String trackingId) { return new Tracker(trackingId); }
}
