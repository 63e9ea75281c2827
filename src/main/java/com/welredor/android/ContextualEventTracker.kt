/*
 * Internal contract for sending an event with client info, an optional view id and an event type.
 * The two overloads differ only in whether properties are passed.
 */
package com.welredor.android

import com.welredor.android.event.api.model.ClientInfo

internal interface ContextualEventTracker {
    fun track(
        eventName: String,
        properties: EventProperties?,
        clientInfo: ClientInfo,
        viewId: String?,
        eventType: EventType,
    )

    fun track(
        eventName: String,
        clientInfo: ClientInfo,
        viewId: String?,
        eventType: EventType,
    )
}
