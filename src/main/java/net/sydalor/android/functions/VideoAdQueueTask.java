/*
 * A no-argument task that queues a VideoAdTrackAction on the video ad tracker syntax instead of
 * running it, then returns Unit. The action gets the same syntax, tracker and view id; mode 0
 * builds it with last argument 0, and any other mode builds it with 1.
 */
package net.sydalor.android.functions;

import com.welredor.android.ViewId;
import com.welredor.android.internal.VideoAdTrackerSyntax;
import com.welredor.android.internal.VideoAdTrackerSyntax$DefaultImpls$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoAdQueueTask implements Function0 {
    public final int mode;

    public final VideoAdTrackerSyntax syntax;

    public final VideoAdTrackerSyntax$DefaultImpls$1 tracker;

    public final ViewId viewId;

    public VideoAdQueueTask(VideoAdTrackerSyntax videoAdTrackerSyntax, VideoAdTrackerSyntax$DefaultImpls$1 videoAdTrackerSyntax$DefaultImpls$1, ViewId viewId2, int i) {
        this.mode = i;
        this.syntax = videoAdTrackerSyntax;
        this.tracker = videoAdTrackerSyntax$DefaultImpls$1;
        this.viewId = viewId2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The syntax both queues the action and is handed to it, so the queued work
                // reaches the same syntax when it runs.
                this.syntax.queueFunction(new VideoAdTrackAction(this.syntax, this.tracker, this.viewId, 0));
                return Unit.INSTANCE;
            default:
                this.syntax.queueFunction(new VideoAdTrackAction(this.syntax, this.tracker, this.viewId, 1));
                return Unit.INSTANCE;
        }
    }
}
