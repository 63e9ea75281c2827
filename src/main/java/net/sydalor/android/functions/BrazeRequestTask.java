/*
 * A no-argument task whose mode, fixed at construction, selects one of six branches: mode 0 queues
 * an ActivityTrackFunction on a video tracker syntax, and modes 1 to 4 and the default pass the
 * stored request, long value and extra object to Braze SDK helpers. The two Object fields hold
 * different types per mode and are cast only on invoke, so the mode and the stored types must
 * agree.
 */
package net.sydalor.android.functions;

import com.braze.Braze;
import com.welredor.android.internal.VideoTrackerSyntax;
import com.welredor.android.internal.VideoTrackerSyntax$DefaultImpls$1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.sydalor.android.tracking.ActivityTrackFunction;

public final class BrazeRequestTask implements Function0 {
    public final long $brazeRequestsManagerExecution;

    public final Object $extraData;

    public final int mode;

    public final Object $request;

    /**
     * Takes its arguments in a different order from the other constructor, but both fill the same
     * fields, so only the mode decides how they are read.
     */
    public BrazeRequestTask(com.braze.requests.framework.h request, long j, Object obj, int i) {
        this.mode = i;
        this.$request = request;
        this.$brazeRequestsManagerExecution = j;
        this.$extraData = obj;
    }

    public BrazeRequestTask(int i, long j, Object obj, Object obj2) {
        this.mode = i;
        this.$request = obj;
        this.$extraData = obj2;
        this.$brazeRequestsManagerExecution = j;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 expects $request to be a VideoTrackerSyntax and $extraData its
                // DefaultImpls$1 tracker; any other pairing fails with ClassCastException here.
                VideoTrackerSyntax videoTrackerSyntax = (VideoTrackerSyntax) this.$request;
                VideoTrackerSyntax$DefaultImpls$1 videoTrackerSyntax$DefaultImpls$1 = (VideoTrackerSyntax$DefaultImpls$1) this.$extraData;
                // The work is queued rather than run, and Unit returns at once; the
                // ActivityTrackFunction gets first argument 1, the long value, the syntax and the
                // tracker.
                videoTrackerSyntax.queueFunction(new ActivityTrackFunction(1, this.$brazeRequestsManagerExecution, videoTrackerSyntax, videoTrackerSyntax$DefaultImpls$1));
                return Unit.INSTANCE;
            case 1:
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.h) this.$request, this.$brazeRequestsManagerExecution, (com.braze.models.response.d_2) this.$extraData);
            case 2:
                return com.braze.requests.framework.e_2.a((com.braze.requests.framework.g) this.$request, (com.braze.requests.framework.h) this.$extraData, this.$brazeRequestsManagerExecution);
            case 3:
                return com.braze.requests.framework.h.a((com.braze.requests.framework.h) this.$request, (com.braze.requests.framework.i) this.$extraData, this.$brazeRequestsManagerExecution);
            case 4:
                return com.braze.requests.framework.queue.c_2.a((com.braze.requests.framework.h) this.$request, this.$brazeRequestsManagerExecution, (com.braze.requests.framework.h) this.$extraData);
            default:
                // Any mode outside 0 to 4 lands here and needs $request to be a Braze instance and
                // $extraData a String.
                return Braze.c((Braze) this.$request, (String) this.$extraData, this.$brazeRequestsManagerExecution);
        }
    }
}
