/*
 * Checks the IMA messages exchanged between the player page and the SDK. The first test encodes an
 * SDK event through the polymorphic ImaExternalPayload serializer and decodes page commands with a
 * lenient Json. The second test builds a player in a Robolectric activity and fetches the
 * JavaScript bridge registered on its web view under androidSDKInterface. It then sends ad
 * commands through that bridge as the page would. After each bridge call the test idles the main
 * looper, so that posted work runs before the controller list is read.
 */
package ima.external.payloads

import android.app.Activity
import android.os.Looper
import app.selvito.internal.SelvitoElementsPlayer
import com.quadator.connatixplayersdk.external.ElementsPlayer
import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.internal.WebPlayerInterface
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** IMA messages between the player page and the SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ImaPayloadTest {

    @Test
    fun sdkEventsEncodeWithTheirSerialNameAndPageCommandsDecode() {
        // Encoding through the base serializer adds a "type" discriminator holding the subclass's
        // full serial name, next to the subclass's own fields such as errorCode.
        val json = Json.encodeToString(ImaExternalPayload.Companion.serializer(), IMAExternalAdErrorPayload("ad-1", 402))
        val tree = Json.parseToJsonElement(json).jsonObject
        assertEquals("com.quadator.connatixplayersdk.internal.imasdk.models.IMAExternalAdErrorPayload", tree.getValue("type").jsonPrimitive.content)
        assertEquals(402, tree.getValue("errorCode").jsonPrimitive.int)

        // ignoreUnknownKeys lets the extra field in the request below be skipped instead of
        // failing the decode.
        val lenient = Json { ignoreUnknownKeys = true }
        val request = lenient.decodeFromString(IMAExternalRequestAdPayload.serializer(), """{"id":"ad-2","url":"https://ads.example/vast","extra":true}""")
        // type() yields the id value, "ad-2", for a request payload.
        assertEquals("ad-2", request.type())
        assertEquals("https://ads.example/vast", request.url)

        // required fields
        assertThrows(SerializationException::class.java) { lenient.decodeFromString(CompletePayload, """{"id":"ad-3"}""") }
        // The JSON key here is volume, yet the value is read back through the time property: 0.5
        // becomes 0.5f.
        assertEquals(0.5f, lenient.decodeFromString(CompletePayload, """{"id":"ad-3","volume":0.5}""").time)
    }

    @Test
    fun bridgeRoutesPageAdCommandsToControllersById() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val player = ElementsPlayer(activity, ElementsConfig("p", "c", AppSettings("d", "s", listOf("news"), true, false, "a")), null)
        activity.setContentView(player.view)
        // The public view is cast to the internal player type to reach its web view and its list
        // of IMA controllers.
        val internal = player.view as SelvitoElementsPlayer
        // The Robolectric shadow keeps each object added through addJavascriptInterface, so the
        // bridge can be fetched by name and called directly.
        val bridge = shadowOf(internal.playerWebView).getJavascriptInterface("androidSDKInterface") as WebPlayerInterface

        // a payload that does not decode is dropped
        bridge.getIMAPlayerEvent(AdCommand.REQUEST_AD.actionName, """{"url":"missing id"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(internal.imaPlayerControllers.isEmpty())

        // The raw string sends an id whose value includes quote characters, yet the controller's
        // containerId comes out as slot-1 without them.
        bridge.getIMAPlayerEvent(AdCommand.REQUEST_AD.actionName, """{"id":"\"slot-1\"","url":"https://ads.example/vast"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("slot-1"), internal.imaPlayerControllers.map { it.containerId })

        // a command for an id without a controller changes nothing
        bridge.getIMAPlayerEvent(AdCommand.DESTROY_AD.actionName, """{"id":"slot-9"}""")
        shadowOf(Looper.getMainLooper()).idle()
        // Still only the slot-1 controller.
        assertEquals(1, internal.imaPlayerControllers.size)
    }
}
