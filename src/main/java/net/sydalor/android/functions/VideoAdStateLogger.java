/*
 * A no-argument message builder that returns a log line for a video ad: mode 0 reports a pause and
 * any other mode a completion, each with the view id's getS() value in the parentheses, read when
 * invoke runs.
 */
package net.sydalor.android.functions;

import com.welredor.android.ViewId;

import kotlin.jvm.functions.Function0;

import net.sydalor.android.brazecall.UtilityHelpers;

public final class VideoAdStateLogger implements Function0 {
    public final int mode;

    public final ViewId viewId;

    public VideoAdStateLogger(ViewId viewId2, int i) {
        this.mode = i;
        this.viewId = viewId2;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.mode) {
            case 0:
                str = this.viewId.getS();
                return UtilityHelpers.concatThree("Video ad paused (id: ", str, ")");
            default:
                str = this.viewId.getS();
                return UtilityHelpers.concatThree("Video ad completion (id: ", str, ")");
        }
    }
}
