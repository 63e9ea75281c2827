/*
 * Value holder for one tracked event with its properties, client info, view id, event type and
 * timestamp; eventProperties and viewId may be null.
 */
package net.sydalor.android.uv

import com.welredor.android.EventProperties
import com.welredor.android.EventType
import com.welredor.android.event.api.model.ClientInfo
import java.util.Date

public data class TrackedEvent(
    public val eventName: String,
    public val eventProperties: EventProperties?,
    public val clientInfo: ClientInfo,
    public val viewId: String?,
    public val eventType: EventType,
    public val time: Date
)
