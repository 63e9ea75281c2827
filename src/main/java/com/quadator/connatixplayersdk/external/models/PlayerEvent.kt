package com.quadator.connatixplayersdk.external.models

/**
 * Player event
 *
 * @property type [EventType]
 * @property payload [HashMap<String, Any>] payload
 */
data class PlayerEvent(
    val type: EventType,
    val payload: HashMap<String, Any>?
)
