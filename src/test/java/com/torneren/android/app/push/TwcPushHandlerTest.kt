/*
 * Unit-tests TWCPushHandler without Android: a recording INotificationCreator collects every
 * request the handler makes, so each test checks handle()'s claimed flag together with what would
 * have been shown.
 */
package com.torneren.android.app.push

import com.torneren.android.app.push.twc.LightningPushHandlerImpl
import com.torneren.android.app.push.twc.StartStopPrecipitationPushHandlerImpl
import com.torneren.android.app.push.twc.TWCPushHandler
import com.torneren.android.app.utils.notification.INotificationCreator
import com.torneren.android.app.utils.notification.NotificationCreationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The TWC part of push routing (HTVFirebaseMessagingService builds the handler this way). */
class TwcPushHandlerTest {
    private val shown = mutableListOf<NotificationCreationRequest>()
    /**
     * Records each request instead of showing it, so no notification settings or notification
     * manager are involved.
     */
    private val creator = object : INotificationCreator {
        override fun showNotificationIfSettingsAllow(request: NotificationCreationRequest) { shown += request }
    }
    private val handler = TWCPushHandler(LightningPushHandlerImpl(creator), StartStopPrecipitationPushHandlerImpl(creator))

    @Test
    fun lightningPayloadBecomesRadarNotification() {
        assertTrue(handler.handle(mapOf("typ" to "3", "locKey" to "LG_D", "dist" to "3.5")))
        val request = shown.single()
        assertEquals("Lightning detected approximately 3.5 miles away.", request.content)
        assertEquals("native/weather/radar", request.deeplink)
        assertEquals("new_notif_chan_general", request.channelId)
    }

    @Test
    fun unknownTypesAndKeysAreNotClaimed() {
        assertFalse(handler.handle(emptyMap()))
        assertFalse(handler.handle(mapOf("typ" to "5")))
        // Each case here is expected to return false and show nothing: no typ, an unhandled typ,
        // an unknown locKey, and a blank dist even with the LG_C key.
        assertFalse(handler.handle(mapOf("typ" to "3", "locKey" to "XX", "dist" to "2")))
        assertFalse(handler.handle(mapOf("typ" to "3", "locKey" to "LG_C", "dist" to " ")))
        assertTrue(shown.isEmpty())
    }
}
