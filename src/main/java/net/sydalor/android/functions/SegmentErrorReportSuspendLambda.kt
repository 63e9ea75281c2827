/*
 * Handles a flow failure by passing the throwable to the error reporter of the SDK's current
 * running dependencies; the collector argument is not read.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.Sdk
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports an error raised while listening for segment changes.
 */
internal class SegmentErrorReportSuspendLambda(
    private val sdk: Sdk
) : suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, throwable: Throwable) {
        sdk.runningDependencies.get().errorReporter.report("Error listening for segment changes", throwable)
    }
}
