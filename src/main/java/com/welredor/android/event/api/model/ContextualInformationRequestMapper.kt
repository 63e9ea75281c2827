/*
 * Builds the request body for a url. It passes the result of toFlattenedMap on the event
 * properties, or null when there are none.
 */
package com.welredor.android.event.api.model

import com.welredor.android.EventProperties
import javax.inject.Inject

internal class ContextualInformationRequestMapper @Inject constructor() {
    fun map(url: String, eventProperties: EventProperties?): ContextualInformationRequest {
        return ContextualInformationRequest(
            url = url,
            eventProperties = eventProperties?.toFlattenedMap()
        )
    }
}
