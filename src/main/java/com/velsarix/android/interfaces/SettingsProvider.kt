/*
 * Declares read-only access to the SDK's persisted settings: the backing preferences store plus
 * the values read from it, such as the anonymous id, app config, subscriber status, token and
 * queued tracked events.
 */
package com.velsarix.android.interfaces

import com.velsarix.android.PNSharedPreferences
import com.velsarix.android.enums.PNSubscriberStatus
import com.velsarix.android.models.PNApplicationConfig
import com.velsarix.android.models.PNTrackedEvent

/**
 * What the SDK reads from its persisted settings.
 */
internal interface SettingsProvider {
    val store: PNSharedPreferences
    val anonymousId: String
    val appConfig: PNApplicationConfig?
    val subscriberStatus: PNSubscriberStatus
    /**
     * The token is nullable, so callers must handle the case where none is present.
     */
    val notificationToken: String?
    val trackedEventQueue: Array<PNTrackedEvent>
    val isSubscribed: Boolean
    val isUdrEnabled: Boolean
}
