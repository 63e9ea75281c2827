package com.welredor.android

/**
 * Tracks named events, optionally with properties.
 */
interface EventTracker {
    fun track(eventName: String) = track(eventName, null)

    fun track(eventName: String, properties: EventProperties?)
}
