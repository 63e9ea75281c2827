/*
 * Runs TwcDataStoreImpl under Robolectric against a LocalHttpServer to check storm push
 * registration and unregistration. Each test installs a handler that chooses the status and body,
 * then checks the Boolean the store returns and the requests the server recorded. Together the
 * tests pin the retry rule: a failing status gets exactly one repeat, success on either attempt
 * counts, and success on the first attempt sends nothing more. They also pin the body: type 8
 * appears in pushSettings although the request objects here never set it.
 */
package com.elnefen.android.hub.twcapi

import com.elnefen.android.hub.twcapi.data.entity.Loc
import com.elnefen.android.hub.twcapi.data.entity.StormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.StormRequestBody
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormPushSettings
import com.elnefen.android.hub.twcapi.data.entity.UnregisterStormRequestBody
import com.elnefen.android.hub.twcapi.data.remote.TwcDataStoreImpl
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testutil.LocalHttpServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TwcDataStoreImplTest {

    private val storm = StormRequestBody(
        siteCode = "KXYZ", deviceId = "device-1", address = "push-token",
        pushSettings = listOf(StormPushSettings(freq = 30, maxStartTime = 60, locs = listOf(Loc("home", 40.1, -75.2, "Home"))))
    )

    @Test
    fun registersAndUnregistersAStormSubscription() = runBlocking {
        LocalHttpServer { LocalHttpServer.Reply(200, "\"ok\"") }.use { server ->
            val store = TwcDataStoreImpl("${server.baseUrl}api/v3/subscriptions/")

            assertTrue(store.registerStorm(storm))
            assertTrue(store.unregisterStorm(
                UnregisterStormRequestBody("KXYZ", "device-1", "push-token", pushSettings = listOf(UnregisterStormPushSettings()))
            ))

            // The destructuring needs at least two recorded requests, in call order: register
            // first, then unregister.
            val (register, unregister) = server.requests
            assertEquals("POST /api/v3/subscriptions/register", "${register.method} ${register.pathAndQuery}")
            val sent = JsonParser.parseString(register.body).asJsonObject
            assertEquals("device-1", sent["deviceId"].asString)
            assertEquals(8, sent["pushSettings"].asJsonArray[0].asJsonObject["type"].asInt)
            // A delta of 0.0 demands that -75.2 survives serialization exactly.
            assertEquals(-75.2, sent["pushSettings"].asJsonArray[0].asJsonObject["locs"].asJsonArray[0].asJsonObject["lng"].asDouble, 0.0)
            assertEquals("POST /api/v3/subscriptions/unregister", "${unregister.method} ${unregister.pathAndQuery}")
            assertEquals(8, JsonParser.parseString(unregister.body).asJsonObject["pushSettings"].asJsonArray[0].asJsonObject["type"].asInt)
        }
    }

    @Test
    fun retriesOnceThenReportsFailure() = runBlocking {
        LocalHttpServer { LocalHttpServer.Reply(503, "") }.use { server ->
            assertFalse(TwcDataStoreImpl(server.baseUrl).registerStorm(storm))
            // Two requests: the first attempt plus a single retry, after which registerStorm gives
            // false.
            assertEquals(2, server.requests.size)
        }
    }

    @Test
    fun aJsonObjectAnswerCountsAsOneSuccess() = runBlocking {
        LocalHttpServer { LocalHttpServer.Reply(200, """{"status":"ok"}""") }.use { server ->
            assertTrue(TwcDataStoreImpl(server.baseUrl).registerStorm(storm))
            assertEquals(1, server.requests.size)
        }
    }

    @Test
    fun aSecondAttemptThatSucceedsCountsAsSuccess() = runBlocking {
        var calls = 0
        // The pre-increment makes only the first request return 500 and every later one 200, so
        // the retry is what succeeds.
        LocalHttpServer { LocalHttpServer.Reply(if (++calls == 1) 500 else 200, "\"ok\"") }.use { server ->
            assertTrue(TwcDataStoreImpl(server.baseUrl).registerStorm(storm))
            assertEquals(2, server.requests.size)
        }
    }
}
