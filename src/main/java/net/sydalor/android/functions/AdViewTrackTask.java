/*
 * A deferred task that first records activity on a video tracker syntax and then tracks an ad view
 * with a fixed timestamp and ad properties. All four inputs are captured at construction, so
 * invoke uses the values from when the task was built.
 */
package net.sydalor.android.functions;

import com.welredor.android.AdTracker;
import com.welredor.android.internal.VideoTrackerSyntax;
import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

public final class AdViewTrackTask implements Function0 {
    public final VideoTrackerSyntax syntax;

    public final VideoTrackerSyntax$DefaultImpls$1 tracker;

    /**
     * Passed unchanged to trackAdView, so the tracked time is the one captured at construction,
     * not the time invoke runs.
     */
    public final long timestamp;

    public final AdTracker.AdProperties adProperties;

    public AdViewTrackTask(VideoTrackerSyntax videoTrackerSyntax, VideoTrackerSyntax$DefaultImpls$1 videoTrackerSyntax$DefaultImpls$1, long j, AdTracker.AdProperties adProperties2) {
        this.syntax = videoTrackerSyntax;
        this.tracker = videoTrackerSyntax$DefaultImpls$1;
        this.timestamp = j;
        this.adProperties = adProperties2;
    }

    @Override
    public final Object invoke() {
        this.syntax.trackActivity();
        return this.tracker.c.trackAdView(this.timestamp, this.adProperties);
    }
}
