/*
 * Records a use of third-party segments as an event row through EventDao. The row is stamped with
 * the current time and the current session and view ids. The segments go whole under the "tpd"
 * property, while the event's own segment list stays empty and no user id is set. Any failure goes
 * to the error reporter and is swallowed, so trackUsage never throws to its caller.
 */
package com.welredor.android.thirdparty

import com.welredor.android.config.ConfigProvider
import com.welredor.android.context.ClientContextProvider
import com.welredor.android.errorreporting.ErrorReporter
import com.welredor.android.event.SessionIdProvider
import com.welredor.android.event.db.EventDao
import com.welredor.android.event.db.model.EventEntity
import java.util.Date
import javax.inject.Inject

/**
 * Stores a "ThirdPartyDataUsage" event carrying the segments used.
 */
internal class ThirdPartyDataEventProcessorImpl @Inject constructor(
    private val eventDao: EventDao,
    private val sessionIdProvider: SessionIdProvider,
    private val clientContextProvider: ClientContextProvider,
    private val configProvider: ConfigProvider,
    private val errorReporter: ErrorReporter,
) : ThirdPartyDataTracker {
    override fun trackUsage(segments: Map<String, Any>) {
        try {
            eventDao.insert(
                EventEntity(
                    userId = null,
                    name = "ThirdPartyDataUsage",
                    time = Date(),
                    sessionId = sessionIdProvider.sessionId(),
                    visitId = clientContextProvider.viewId(),
                    segments = emptyList(),
                    properties = mapOf("tpd" to segments),
                ),
            )
        } catch (e: Exception) {
            // The usage is then lost, and nothing retries it.
            errorReporter.report("Unable to store third-party data usage", e)
        }
    }
}
