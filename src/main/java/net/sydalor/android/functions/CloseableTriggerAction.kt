/*
 * Trigger action whose setup is queued on the function queue when it is constructed, and whose
 * closing is passed to the metric tracker as a tracked API call.
 */
package net.sydalor.android.functions

import com.welredor.android.TriggerAction
import com.welredor.android.appstate.ActivityTracker
import com.welredor.android.internal.FunctionQueue
import com.welredor.android.metrics.ApiFunction
import com.welredor.android.metrics.MetricTracker
import net.sydalor.android.di.CloseTriggerCall
import net.sydalor.android.di.TriggerSetupAction

class CloseableTriggerAction(
    val metricTracker: MetricTracker,
    val acivityTracker: ActivityTracker,
    functionQueue: FunctionQueue,
    func: (TriggerAction) -> Unit
) : TriggerAction {

    /**
     * Both start as null and false and are public and mutable, so the queued calls that receive
     * this instance can read or set them.
     */
    var delegate: TriggerAction? = null
    var closed = false

    init {
        // Setup goes through functionQueue with this instance, so when func runs depends on that
        // queue.
        functionQueue.queueFunction(TriggerSetupAction(17, this, func))
    }

    override fun close() {
        // The close call wraps this instance and is tagged CLOSE_TRIGGER.
        metricTracker.trackApiCall(ApiFunction.CLOSE_TRIGGER, CloseTriggerCall(this, 28))
    }
}
