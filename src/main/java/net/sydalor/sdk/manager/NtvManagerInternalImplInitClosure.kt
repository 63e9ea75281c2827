/*
 * Performs SDK start-up inside a coroutine: it requests the remote config, suspends until that
 * config is available, then chains a crash handler when auto prefetch is enabled and initializes
 * Open Measurement event tracking when the config turns it on.
 */
package net.sydalor.sdk.manager

import com.sydalor.core.CoreConfigService
import com.sydalor.core.NtvReportException
import com.sydalor.core.CoreSettings
import kotlinx.coroutines.CoroutineScope
import net.sydalor.sdk.analytics.TrackableOpenMeasurementEvents

internal class NtvManagerInternalImplInitClosure : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CoreConfigService.requestConfig()
        // The request is issued before awaiting configDeferred, which suspends this coroutine
        // until the config is available.
        val conf = CoreConfigService.configDeferred.await()
        if (CoreSettings.isAutoPrefetchEnabled()) {
            if (CoreSettings.isAutoPrefetchEnabled()) {
                val e = NtvReportException()
                // The previous default handler is stored on the new one before it is replaced, so
                // it is not lost.
                e.defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(e)
            }
        }
        if (conf.enableOMTracking) {
            TrackableOpenMeasurementEvents.initialize(NtvManagerInternalImplInitClosure1x1)
        }

        return ;
    }
}
