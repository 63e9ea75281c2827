package com.welredor.android.event

import com.welredor.android.EventProperties
import com.welredor.android.event.api.model.ClientInfo
import io.reactivex.Single

/**
 * Adds the enrichments the configuration asks for to an event's properties.
 */
internal interface EventEnricher {
    fun enrich(properties: EventProperties?, clientInfo: ClientInfo): Single<EventProperties>
}
