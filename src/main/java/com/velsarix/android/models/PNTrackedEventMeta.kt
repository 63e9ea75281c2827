/*
 * Groups application, system, SDK, event-version and source records into one metadata object,
 * encoded by a custom serializer.
 */
package com.velsarix.android.models

import com.velsarix.android.serializers.PNTrackedEventMetaSerializer
import kotlinx.serialization.Serializable

@Serializable(with = PNTrackedEventMetaSerializer::class)
data class PNTrackedEventMeta(
    val application: PNTrackedEventApplication? = null,
    val system: PNTrackedEventSystem? = null,
    val sdk: PNTrackedEventSdk? = null,
    val event: PNTrackedEventVersion? = null,
    val source: PNTrackedEventSource? = null
) {
    companion object {
        /**
         * Fills every part except source, which stays null; each other part comes from its own
         * create call.
         */
        fun create() =
            PNTrackedEventMeta(
                application = PNTrackedEventApplication.create(),
                system = PNTrackedEventSystem.create(),
                sdk = PNTrackedEventSdk.create(),
                event = PNTrackedEventVersion.create(),
            )
    }
}
