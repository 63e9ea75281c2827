/*
 * A no-argument message builder that returns a log line for a video: mode 0 reports a stop and any
 * other mode a pause, each with the tracker's b.getS() value in the parentheses.
 */
package net.sydalor.android.functions;

import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class VideoStateLogger implements Function0 {
    public final int mode;

    public final VideoTrackerSyntax$DefaultImpls$1 tracker;

    public VideoStateLogger(VideoTrackerSyntax$DefaultImpls$1 videoTrackerSyntax$DefaultImpls$1, int i) {
        this.mode = i;
        this.tracker = videoTrackerSyntax$DefaultImpls$1;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.mode) {
            case 0:
                // Read at invoke time, so the line reflects the tracker when logging happens.
                str = this.tracker.b.getS();
                return UtilityHelpers.concatThree("Video stopped (id: ", str, ")");
            default:
                str = this.tracker.b.getS();
                return UtilityHelpers.concatThree("Video paused (id: ", str, ")");
        }
    }
}
