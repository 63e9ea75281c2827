/*
 * Checks that ElementsConfig goes through its kotlinx.serialization serializer in the shape the
 * player page uses: Boolean flags appear as 0 or 1, enums as their numeric codes, and unset
 * properties are left out. Each test either builds a config in code or decodes the pageJson text,
 * then inspects the encoded JSON tree or decodes it again and compares. The last test pins the
 * failure cases with the plain Json instance, which rejects unknown keys.
 */
package app.surrogates

import com.quadator.connatixplayersdk.external.models.AdBreak
import com.quadator.connatixplayersdk.external.models.AdRollType
import com.quadator.connatixplayersdk.external.models.AppSettings
import com.quadator.connatixplayersdk.external.models.ElementsConfig
import com.quadator.connatixplayersdk.external.models.PlaybackMode
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/** The player config goes to the page as JSON through the app.surrogates serializers. */
class ElementsConfigSerializationTest {

    // A config as the player page gets it: flags as 0/1, enums as their numbers.
    private val pageJson = """
        {"playerId":"p-1","customerId":"c-9",
         "appSettings":{"domainURL":"https://station.example","storeURL":"https://store.example/app",
           "appCategories":["news"],"appPrivacyPolicy":1,"appIsPaid":0,"appPageURL":"https://station.example/app"},
         "settings":{"playbackMode":2,"advertising":{"preRollBreak":5,
           "adBreaks":[{"types":[1],"maxAdPodDuration":30.0,"maxAdSlotDuration":15.0,"numberOfAdSlots":2}]}},
         "mediaIdList":["m1","m2"],"customParam1":"x"}
    """.trimIndent()

    @Test
    fun articleConfigRoundTripsThroughTheSurrogates() {
        // As SelvitoViewHolder builds it.
        val appSettings = AppSettings("https://station.example", "https://store.example/app", listOf("news"), true, false, "https://station.example/app")
        // Only three arguments are given, so settings, playlistId and the other properties keep
        // their constructor values.
        val config = ElementsConfig("p-1", "c-9", appSettings)

        val json = Json.encodeToString(ElementsConfig.serializer(), config)
        val tree = Json.parseToJsonElement(json).jsonObject
        val app = tree.getValue("appSettings").jsonObject
        assertEquals("p-1", tree.getValue("playerId").jsonPrimitive.content)
        assertEquals(1, app.getValue("appPrivacyPolicy").jsonPrimitive.int)
        assertEquals(0, app.getValue("appIsPaid").jsonPrimitive.int)
        // cmp is never passed above, yet the encoded appSettings must still contain the key.
        assertTrue(app.containsKey("cmp"))
        assertFalse(tree.containsKey("settings")) // nulls are left out

        // Decoding the encoded text must give back an equal config, so 1 and 0 have to turn back
        // into the same true and false.
        assertEquals(config, Json.decodeFromString(ElementsConfig.serializer(), json))
    }

    @Test
    fun pageConfigDecodesEnumsFromNumbersAndEncodesThemBack() {
        val config = Json.decodeFromString(ElementsConfig.serializer(), pageJson)
        // playbackMode 2 in pageJson must decode to CLICK_TO_PLAY, and the single ad break's types
        // [1] to PRE_ROLL.
        assertEquals(PlaybackMode.CLICK_TO_PLAY, config.settings!!.playbackMode)
        val adBreak: AdBreak = config.settings!!.advertising!!.adBreaks!!.single()
        assertEquals(listOf(AdRollType.PRE_ROLL), adBreak.types)
        assertTrue(config.appSettings.hasPrivacyPolicy)
        assertFalse(config.appSettings.isPaid)
        // pageJson has no playlistId key, so the property must fall back to null rather than fail.
        assertNull(config.playlistId)

        // A second decode of the re-encoded config must be equal, which shows the enum and flag
        // serializers write the same numbers they read.
        val again = Json.decodeFromString(ElementsConfig.serializer(), Json.encodeToString(ElementsConfig.serializer(), config))
        assertEquals(config, again)
    }

    @Test
    fun theSavedCloseButtonModeSurvivesARoundTrip() {
        // The replace target includes the trailing comma, so the customization object lands inside
        // settings right after playbackMode. If the target text ever stops matching pageJson, the
        // string is unchanged and getValue below throws instead.
        val json = pageJson.replace("\"playbackMode\":2,", "\"playbackMode\":2,\"customization\":{\"closedButtonState\":2},")
        val config = Json.decodeFromString(ElementsConfig.serializer(), json)

        val customization = Json.parseToJsonElement(Json.encodeToString(ElementsConfig.serializer(), config))
            .jsonObject.getValue("settings").jsonObject.getValue("customization").jsonObject
        assertEquals(2, customization.getValue("closedButtonState").jsonPrimitive.int)
    }

    @Test
    fun unknownKeysAndMissingRequiredFieldsAreRejected() {
        assertThrows(SerializationException::class.java) {
            // Renaming customParam1 to notAField leaves valid JSON whose only problem is a key
            // ElementsConfig does not declare.
            Json.decodeFromString(ElementsConfig.serializer(), pageJson.replace("\"customParam1\"", "\"notAField\""))
        }
        // ignoreUnknownKeys lets the same payload through
        Json { ignoreUnknownKeys = true }.decodeFromString(ElementsConfig.serializer(), pageJson.replace("\"customParam1\"", "\"notAField\""))
        // customerId has no default
        assertThrows(SerializationException::class.java) {
            // The removal takes the trailing comma with it, so the JSON stays valid and the
            // exception can only come from the missing field.
            Json.decodeFromString(ElementsConfig.serializer(), pageJson.replace("\"customerId\":\"c-9\",", ""))
        }
        // an enum number the SDK doesn't know
        assertThrows(NoSuchElementException::class.java) {
            // 7 is not a code the enums know, and the test pins that this surfaces as
            // NoSuchElementException rather than SerializationException.
            Json.decodeFromString(ElementsConfig.serializer(), pageJson.replace("\"playbackMode\":2", "\"playbackMode\":7"))
        }
    }
}
