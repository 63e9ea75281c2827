package com.torneren.android.app.support.events

import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.NoSubscriberEvent
import timber.log.Timber

/**
 * EventBus subclass that logs posts, registrations and unregistrations before passing them to the
 * base bus.
 */
class HTVEventBus : EventBus() {

    init {
        Timber.tag(LOG_TAG)
        Timber.d("HTVEventBus instance created.")
    }

    /**
     * Logs the event posting.
     * @param sender The object sending the event, or null.
     * @param event The event object.
     * @param isSticky Indicates if it is a sticky event.
     */
    fun logEventPosted(sender: Any?, event: Any, isSticky: Boolean) {

        // EventBus posts a NoSubscriberEvent when an event has no subscribers; it is logged at
        // verbose level and not treated as a regular post.
        if (event is NoSubscriberEvent) {
            Timber.tag(LOG_TAG)
            Timber.v("No subscribers registered for " + event.LOG_TAG)
            return
        }

        // A null sender is logged as "UNKNOWN".
        val sender = sender?.let { it.LOG_TAG } ?: "UNKNOWN"
        val sticky = if (isSticky) "[Sticky]" else ""

        val info = buildString {
            append(event.LOG_TAG)
            append(" posted by ")
            append(sender)
            append(" ")
            append(sticky)
        }

        Timber.tag(LOG_TAG)
        Timber.d(info)
    }

    /**
     * Overloaded post function with a log statement.
     *
     * @param sender The object sending the event.
     * @param event The event object.
     */
    fun post(sender: Any, event: Any) {
        logEventPosted(sender, event, false)
        // Logging runs before the post, so the log line comes before any subscriber output on the
        // posting thread.
        super.post(event)
    }

    /**
     * Overloaded postSticky function with a log statement.
     *
     * @param sender The object sending the event.
     * @param event The event object.
     */
    fun postSticky(sender: Any, event: Any) {
        logEventPosted(sender, event, true)
        super.postSticky(event)
    }

    /**
     * Overloaded register function with a log statement.
     */
    override fun register(subscriber: Any) {

        // Already registered on the default bus: log and skip
        if (default.isRegistered(subscriber)) {

            val info = "Tried to subscribe to object " +
                subscriber.LOG_TAG +
                " but it's already subscribed"
            Timber.tag(LOG_TAG)
            Timber.v(info)

            return
        }

        Timber.tag(LOG_TAG)
        Timber.v("Registered subscriber: " + subscriber.LOG_TAG)
        super.register(subscriber)
    }

    /**
     * Overloaded unregister function with a log statement.
     */
    @Synchronized
    override fun unregister(subscriber: Any) {
        val info = "Unregistered subscriber: ${subscriber.LOG_TAG}"
        Timber.tag(LOG_TAG)
        Timber.v(info)
        super.unregister(subscriber)
    }

    /**
     * The extension functions at the bottom of this file all go through the default instance.
     */
    companion object {

        /**
         * Default application-wide instance.
         */
        @JvmStatic
        val default by lazy { HTVEventBus() }

        @JvmStatic
        fun logEventReceived(receiver: Any, event: Any) {
            Timber.tag(LOG_TAG)
            Timber.v(event.LOG_TAG + " received by " + receiver.LOG_TAG)
        }
    }
}

/**
 * Calls the companion logger with this object as the receiver.
 */
fun Any.logEventReceived(event: Any) {
    HTVEventBus.logEventReceived(this, event)
}

fun Any.postEvent(event: Any) {
    HTVEventBus.default.post(this, event)
}

fun Any.postStickyEvent(event: Any) {
    HTVEventBus.default.postSticky(this, event)
}

/**
 * Calling this twice is harmless: the second call only logs and returns.
 */
fun Any.registerToEventBus() {
    HTVEventBus.default.register(this)
}

fun Any.unregisterFromEventBus() {
    HTVEventBus.default.unregister(this)
}
