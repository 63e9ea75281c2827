/*
 * Publishes stored errors: it reads unpublished errors from the DAO as a flow, skips empty
 * batches, logs each remaining batch and passes it to ErrorReportCollector. The collector is given
 * this publisher, which carries the DAO, the errors API and the network error handler. publish
 * suspends until the flow ends or throws.
 */
package com.welredor.android.internal.errorreporting

import com.welredor.android.common.log
import com.welredor.android.internal.errorreporting.api.ErrorsApi
import com.welredor.android.internal.errorreporting.db.ErrorDao
import com.welredor.android.logging.Logger
import com.welredor.android.network.NetworkErrorHandler
import net.sydalor.android.errorreporting.ErrorReportCollector
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.filter

@ExperimentalCoroutinesApi
@FlowPreview
internal class ErrorPublisher @Inject constructor(
    val dao: ErrorDao,
    val api: ErrorsApi,
    @Named("default") val networkErrorHandler: NetworkErrorHandler,
    private val logger: Logger
) {
    // Failures while publishing are logged rather than thrown; cancellation is left silent.
    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    suspend fun publish() {
        try {
            // Only non-empty emissions reach the log and the collector, so an empty unpublished
            // list makes no publish attempt.
            dao.unpublishedErrors()
                .filter { it.isNotEmpty() }
                .log(logger, "Attempting to publish errors")
                .collect(ErrorReportCollector(this@ErrorPublisher))
        } catch (t: Exception) {
            if (t !is CancellationException) logger.e(t) { "Error publishing errors" }
        }
    }
}
