package com.quadator.connatixplayersdk.external.interfaces

import com.quadator.connatixplayersdk.external.models.EventType

/**
 * EventsAPI interface
 * Defines the API for listening to player events
 */
interface EventsAPI {
    /**
     * Listens for the specified event
     * @param event The event to listen for
     */
    fun listenFor(event: EventType)

    /**
     * Listens for the specified events
     * @param events The events to listen for
     */
    fun listenForMore(events: List<EventType>)

    /**
     * Listens for all events
     */
    fun listenForAllEvents()

    /**
     * Removes the specified event
     * @param event The event to remove
     */
    fun remove(event: EventType)

    /**
     * Removes all events
     */
    fun removeAllEvents()
}
