/*
 * Collects tracked events and delivers them over HTTP, either at once or in batches. trackError
 * and trackEvent turn a data map into JSON and call enqueueEvent, which drops duplicates, caps the
 * queue at 100 and either sends an immediate event straight away or appends it to
 * trackedEventQueue. Any reassignment of that queue to more than 10 events, plus a 15-second
 * timer, calls flushQueue, which sends up to 10 events through sendEvents. The result callbacks
 * put failed events back, purge exhausted ones, clear isFlushing and restart the timer. The queue
 * is loaded from the settings cache in init and in start.
 */
package com.velsarix.android

import android.content.Context
import com.velsarix.android.enums.PNTrackedEventAction
import com.velsarix.android.extensions.json
import com.velsarix.android.extensions.toJsonArray
import com.velsarix.android.extensions.toJsonObject
import com.velsarix.android.http.HttpClient
import com.velsarix.android.http.HttpMethod
import com.velsarix.android.http.Request
import com.velsarix.android.http.RequestBodyFactory
import com.velsarix.android.http.RequestBuilder
import com.velsarix.android.models.PNTrackedEvent
import com.velsarix.android.networking.Flushable
import com.velsarix.android.networking.NetworkMonitor
import com.velsarix.android.wrappers.BaseTracker
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlin.properties.Delegates

internal class PNEventTracker(
    internal val settings: PNSettingsManager,
    private val httpClient: HttpClient,
    private val context: Context,
) : BaseTracker(), Flushable {
    companion object {
        /**
         * Prefix for this class's log lines.
         */
        internal val TAG: String = "x"

        // Result functions
        private fun onSendSuccess(
            completion: (Result<Boolean>) -> Unit,
            response: String,
            statusCode: Int,
            message: String?
        ) {
            // The response, status code and message are ignored, so any call of the HTTP success
            // callback counts as success.
            PushLogHolder.logger.debug("[$TAG] Send successful")
            completion(Result.success(true))
        }

        private fun onSendFailure(
            completion: (Result<Boolean>) -> Unit,
            tracker: PNEventTracker,
            throwable: Throwable
        ) {
            // The caller's completion runs first; then the failure is itself tracked as an ERROR
            // event through trackError, which enqueues it.
            PushLogHolder.logger.error("[$TAG] Send failed: $throwable")
            completion(Result.failure(throwable))
            tracker.trackError(throwable)
        }

        private fun onEventSendResult(
            tracker: PNEventTracker,
            event: PNTrackedEvent,
            result: Result<Boolean>
        ) {
            if (result.isFailure) {
                // A failed single event goes back at the front of the queue, and the reassignment
                // runs the queue observer.
                tracker.trackedEventQueue = (arrayListOf(event) + tracker.trackedEventQueue) as ArrayList<PNTrackedEvent>
            }
        }

        private fun onBatchSendResult(
            tracker: PNEventTracker,
            events: ArrayList<PNTrackedEvent>,
            result: Result<Boolean>
        ) {
            if (result.isFailure) {
                // A failed batch is appended at the end, behind any events enqueued while it was
                // in flight.
                tracker.trackedEventQueue = (tracker.trackedEventQueue + events) as ArrayList<PNTrackedEvent>
            }

            // Events whose sendAttemptCount reached 10 are dropped here, including any just put
            // back.
            tracker.purgeFailedEvents()

            // Mark flushing as finished
            tracker.isFlushing = false

            // Resume queue
            tracker.flushScheduler.start()

            // If there are more events in the queue, it's time to keep flushing them
            if (tracker.trackedEventQueue.isNotEmpty() && tracker.trackedEventQueue.size > 10) {
                // With more than 10 left, flushing goes on at once; 10 or fewer wait for the
                // timer.
                tracker.flushQueue()
            }
        }

    }

    /**
     * Fixed at true, so the isEnabled checks below never stop tracking or flushing.
     */
    private val isEnabled: Boolean = true

    // region Flushing properties

    internal var isFlushing = false
    /**
     * Held while sendEvents builds a request and hands it to the HTTP client.
     */
    private val lock = Object()
    /**
     * Once started, calls flushQueue every 15 seconds; flushQueue stops it while a batch is in
     * flight and onBatchSendResult starts it again.
     */
    internal val flushScheduler = IntervalTimer({ flushQueue() }, seconds = 15)

    // endregion

    // region Event queue

    internal var trackedEventQueue: ArrayList<PNTrackedEvent> by Delegates.observable(arrayListOf(),
        onChange = { _, _, newQueue ->
            // Determine if we can flush the queue now
            if (newQueue.isNotEmpty() && newQueue.size > 10) {
                // Runs only when the property is reassigned, not when the list is changed in
                // place, which is why every queue change assigns a new list. For example,
                // appending an 11th event triggers a flush.
                flushQueue()
            }
        },
    )

    // endregion

    // region Lifecycle

    init {
        // Cached events are loaded before the timer starts, so the first timer flush sees them.
        synchronized(this) {
            rehydrateFromCache()

            // Resume flushing the queue
            flushScheduler.start()
        }
    }

    /**
     * Repeating the rehydration is harmless for events already in memory, because
     * rehydrateFromCache skips cached events whose eventId is already queued.
     */
    override fun start() {
        synchronized(this) {
            rehydrateFromCache()

            // Resume flushing the queue
            flushScheduler.start()
        }
    }

    // endregion

    // region Automatic error tracking

    internal fun trackError(throwable: Throwable, attrs: Map<String, Any?>? = null) {
        // attrs are merged in afterwards, so a key such as error_message in attrs replaces the
        // default value.
        val errorData =
            hashMapOf<String, Any?>(
                "error_message" to (throwable.message ?: "Error"),
                "error_description" to throwable.toString(),
                "error_stack" to throwable.stackTrace.map { it.toString() },
            )
        if (attrs != null) {
            errorData.putAll(attrs)
        }
        trackEvent(PNTrackedEventAction.ERROR, errorData)
    }

    // endregion

    // region Event tracking

    internal fun trackEvent(action: PNTrackedEventAction, data: Map<String, Any?>? = null) {

        // Make event
        val event = PNTrackedEvent.create(context, action)

        // Build event data JSONObject
        if (data != null) {
            // Values are converted one key at a time; a key whose conversion throws is logged and
            // left out, and the other keys are still kept.
            val eventData = HashMap<String, JsonElement>()

            for ((key, value) in data) {
                try {
                    eventData[key] =
                        when (value) {
                            is JsonElement -> value
                            is List<*> -> value.toJsonArray()
                            is Map<*, *> -> value.toJsonObject()
                            is String -> JsonPrimitive(value)
                            is Boolean -> JsonPrimitive(value)
                            is Number -> JsonPrimitive(value)
                            // A null value is stored as JSON null, not dropped.
                            null -> JsonNull
                            else -> JsonPrimitive(value.toString())
                        }
                } catch (exception: Throwable) {
                    PushLogHolder.logger.warn(
                        "[$TAG] Unable to encode event data key, $key, with value: $value. ${value!!::class.java}",
                    )
                }
            }

            // event.data is only set when a data map was given.
            event.data = eventData
        }

        // Send event
        enqueueEvent(event)
    }

    internal fun enqueueEvent(event: PNTrackedEvent) {
        // Ensure the SDK has been initialized
        if (PushSDK.getInstanceOrNull() == null) {
            // Events tracked before the SDK instance exists are discarded, not queued.
            PushLogHolder.logger.warn("[$TAG] Unable to track events before PushSDK has been initialized")
            return
        }

        // Ensure we aren't hitting max queue limit
        if (trackedEventQueue.size >= 100) {
            // Keeps the oldest 99 events. For example, at size 100 this drops the newest 1, and
            // the new event then brings the queue back to 100.
            trackedEventQueue = trackedEventQueue.dropLast(trackedEventQueue.size - 99) as ArrayList<PNTrackedEvent>
        }

        // Ensure this event hasn't already been tracked
        trackedEventQueue.firstOrNull { it.eventId == event.eventId }?.let {
            // First check: the same eventId is already queued.
            PushLogHolder.logger.debug("[$TAG] Event ${it.eventId} has already been added to the tracking queue")
            return
        }

        // Ensure we aren't adding a duplicate event
        trackedEventQueue.firstOrNull { it.hashCode() == event.hashCode() }?.let {
            // Second check: an event with an equal hashCode is already queued, even if its eventId
            // differs.
            PushLogHolder.logger.debug("[$TAG] Event ${event.eventId} is a duplicate event ${event.hashCode()}")
            return
        }

        // Ensure tracking has been initialized and tracking is enabled
        if (PushSDK.getInstanceOrNull() != null && isEnabled) {

            // Ensure data collection is enabled
            if (!settings.isUdrEnabled && NetworkMonitor.isConnected && event.action.isImmediate) {
                // Immediate actions skip the queue when UDR is off and the network is up, and go
                // to the event's own endpoint; on failure they are queued at the front by
                // onEventSendResult.
                sendEvents(arrayListOf(event), event.endpoint) {
                    onEventSendResult(this, event, it)
                }
                return
            }
        }

        PushLogHolder.logger.verbose("[$TAG] Event ${event.eventId} added to queue")
        // Reached when the event is not sent immediately; the reassignment may start a flush
        // through the observer.
        trackedEventQueue = (trackedEventQueue + event) as ArrayList<PNTrackedEvent>
    }

    private fun sendEvents(events: ArrayList<PNTrackedEvent>, url: String, completion: (Result<Boolean>) -> Unit) {
        // Each event is prepared with the settings and context before it is encoded.
        events.forEach { it.willSend(settings, context) }

        synchronized(lock) {
            // Build tracked events body
            val jsonElement =
                try {
                    // One event is encoded as a single JSON object and several as a JSON array, so
                    // the body shape depends on the count.
                    if (events.size == 1) {
                        Json.encodeToJsonElement(events.first())
                    } else {
                        Json.encodeToJsonElement(events)
                    }
                } catch (e: Throwable) {
                    // Encoding errors reach the caller's completion directly, without a network
                    // call or an ERROR event.
                    completion(Result.failure(e))
                    return
                }

            // Build request wrapper
            val request =
                try {
                    Request(
                        RequestBuilder()
                            .setMethod(
                                HttpMethod.POST,
                                body = RequestBodyFactory.fromJsonElement(jsonElement),
                            )
                            .setPath(url)
                            .apply {
                                // Add priority header to request if necessary
                                if (events.any { it.action.isPriority }) {
                                    // One priority action is enough to mark the whole batch.
                                    addEventPriorityHeader()
                                }
                            },
                    )
                } catch (e: Throwable) {
                    completion(Result.failure(e))
                    return
                }

            PushLogHolder.logger.debug("[$TAG] Sending ${events.size} events: $jsonElement")

            // Make network request
            httpClient.sendRequest(
                request,
                completion = { response, statusCode, message ->
                    onSendSuccess(completion, response, statusCode, message)
                },
                failure = { throwable ->
                    onSendFailure(completion, this, throwable)
                },
            )
        }
    }

    // endregion

    // region Queue handling

    private fun purgeFailedEvents() {
        // An empty queue returns early, without reassigning the queue or running its observer.
        if (trackedEventQueue.isEmpty()) {
            return
        }

        trackedEventQueue =
            trackedEventQueue.filterNotTo(ArrayList()) { event ->
                // purge this event if it's hit the max attempt count
                if (event.sendAttemptCount >= 10) {
                    try {
                        PushLogHolder.logger.debug(
                            "[$TAG] Purging event: ${
                                json.encodeToJsonElement(
                                    event,
                                )
                            }",

                        )
                    } catch (e: Throwable) {
                        // If the event cannot be encoded for the log line, it is kept instead of
                        // purged.
                        PushLogHolder.logger.warn("[$TAG] Unable to purge event: $event")
                        PushLogHolder.logger.error(e.toString())
                        return@filterNotTo false
                    }

                    return@filterNotTo true
                }
                false
            }
    }

    /**
     * Guards run in order: SDK present and enabled, UDR off and network up, and no flush already
     * running. Only then is isFlushing set.
     */
    internal fun flushQueue() {
        // Ensure tracking has been initialized and tracking is enabled
        if (PushSDK.getInstanceOrNull() == null || !isEnabled) {
            return
        }

        // Ensure data collection is enabled
        if (settings.isUdrEnabled || !NetworkMonitor.isConnected) {
            return
        }

        // Last ditch effort to ensure that we aren't flushing while we're already flushing
        if (isFlushing) {
            return
        }
        // Set before the queue is reassigned below, so the observer's nested flushQueue call
        // returns at the isFlushing check.
        isFlushing = true

        // Purge any events that have failed to send
        purgeFailedEvents()

        // Ensure there are events to flush
        if (trackedEventQueue.isEmpty()) {
            isFlushing = false
            return
        }

        // Determine how many events we can send at a time
        val eventCountMax = 10
        // The batch is capped at 10 events. For example, 25 queued events give 10.
        val eventCount =
            if (trackedEventQueue.size > eventCountMax) {
                eventCountMax
            } else {
                trackedEventQueue.size
            }

        // Build event array
        val eventsToSend = ArrayList<PNTrackedEvent>(eventCount)
        // Counts as subscribed only with the subscribed flag set and a notification token present.
        val isSubscribed = settings.isSubscribed && settings.notificationToken != null
        val fullQueue = trackedEventQueue
        val filteredQueue = ArrayList<PNTrackedEvent>()

        // Split the queue into events to send now and events to keep, so the queue is assigned only once
        for (event in fullQueue) {
            // For example, with queue [A needs subscription, B, C], no subscription and eventCount
            // 3, A is kept and B and C are sent. Held events can make the batch smaller than
            // eventCount.
            val needsSubscription =
                event.action.requiresSubscription && !isSubscribed
            if (eventsToSend.size >= eventCount || needsSubscription) {
                filteredQueue.add(event)
            } else {
                eventsToSend.add(event)
            }
        }

        // Update tracked events queue
        trackedEventQueue = filteredQueue

        // If there's no eventsToSend then there's nothing we can send at this moment
        if (eventsToSend.isEmpty()) {
            // Nothing can be sent now, so the flag is cleared and the timer resumes to try again
            // later.
            isFlushing = false
            flushScheduler.start()
            return
        }

        isFlushing = true
        // The timer is paused until onBatchSendResult restarts it after the request finishes.
        flushScheduler.stop()

        PushLogHolder.logger.verbose("[$TAG] Flushing queue")
        sendEvents(eventsToSend, "https://api.tracking.example/event-stream") {
            onBatchSendResult(this, eventsToSend, it)
        }
    }

    /**
     * Appends cached events whose eventId is not already in memory; any exception is only logged
     * as a warning, and the queue keeps whatever it had.
     */
    private fun rehydrateFromCache() {
        try {
            val cachedEvents = settings.trackedEventQueue
            if (cachedEvents.isEmpty()) {
                PushLogHolder.logger.verbose("[$TAG] Cache is empty")
                return
            }

            // Extract uncached events
            val uncachedEvents =
                cachedEvents.filterNotTo(ArrayList()) { cachedEvent ->
                    trackedEventQueue.any { it.eventId == cachedEvent.eventId }
                }

            // Add uncached events to memory
            trackedEventQueue = (trackedEventQueue + uncachedEvents) as ArrayList<PNTrackedEvent>

            // Log messaging
            PushLogHolder.logger.debug(
                "[$TAG] Rehydrated ${uncachedEvents.size} events from cache ${
                        uncachedEvents
                            .map { hashMapOf(it.eventId to it.action.name) }
                    }",
            )

            // Determine if we can flush the queue now
            if (trackedEventQueue.isNotEmpty() && trackedEventQueue.size > 10) {
                flushQueue()
            }
        } catch (e: Throwable) {
            PushLogHolder.logger.warn("[$TAG] Unable to rehydrate cached event queue")
        }
    }

    // endregion
}
