/*
 * Drives a DialogFlowSessionManager, built by DialogFlowFactory, against a local server that
 * answers both the token request and the detectIntent request. initializeSession must come first:
 * before it, sendText fails with SessionNotInitializedException, and with an expired token it
 * fails with TokenExpiredException, in both cases without reaching detectIntent. The reply fixture
 * holds one message of each payload kind, so the first test can show how each maps into a Message,
 * how the privacy placeholder is filled, and which message is dropped. Results come back as
 * Either, unwrapped with getOrThrow or cast to Left.
 */
package com.elnefen.dialogflow

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.error
import com.elnefen.android.hub.getOrThrow
import com.elnefen.dialogflow.data.DialogFlowServerConfig
import com.elnefen.dialogflow.domain.DialogFlowSessionManager
import com.elnefen.dialogflow.domain.SessionNotInitializedException
import com.elnefen.dialogflow.domain.TokenExpiredException
import com.elnefen.dialogflow.domain.model.DialogFlowSessionConfig
import com.elnefen.dialogflow.domain.model.Message
import com.elnefen.dialogflow.domain.model.Option
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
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
class DialogFlowSessionTest {

    /**
     * Five fulfillment messages: plain text, an html payload with the %privacyurl% placeholder, a
     * questionAnswer, a wxalertsobject, and an alertsobject whose only response is empty. Four of
     * them are expected after mapping.
     */
    private val reply = """
        {"queryResult":{"fulfillmentMessages":[
          {"text":{"text":["Hi! I'm your station's assistant."]}},
          {"payload":{"type":"html","text":"See <a href='%privacyurl%'>privacy</a>"}},
          {"payload":{"type":"questionAnswer","text":"Pick one","answers":[{"text":"Yes","response":"yes please"}]}},
          {"payload":{"type":"wxalertsobject",
            "options":[{"text":"Severe storms","type":"storm"}],
            "responses":{"wx_did_subscribe":{"text":"Done","android":{"authorized":{"29":"ok"},"denied":{"29":"no"},"not_determined":{"29":"ask"}}},
                         "wx_no_subscribe":{"text":"No thanks","android":{"29":"skip"}}}}},
          {"payload":{"type":"alertsobject","responses":{"didSubscribe":{"text":"","android":{}}}}}
        ]}}
    """.trimIndent()

    /**
     * The token URL points straight at the local server, while chat requests go to whatever host
     * the library builds and are redirected by the client below.
     */
    private fun sessionManager(server: LocalHttpServer, tokenExpiry: String = "2099-01-01T00:00:00Z"): DialogFlowSessionManager {
        // The chat client's own host is sent to the local server by the OkHttp client the app hands in.
        val local = server.baseUrl.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(local.host).port(local.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        // The tests show how the server config is used: "kxyz" is sent upper-cased as stationName,
        // "19104" as stationZIP, and "station-agent" as the project in the detectIntent path.
        val config = DialogFlowSessionConfig(
            uniqueDeviceId = "device-7",
            serverConfig = DialogFlowServerConfig("${server.baseUrl}token", "kxyz", "19104", "station-agent"),
            connectPrivacyUrl = "https://example.invalid/privacy",
            connectTermsUrl = "https://example.invalid/terms",
        )
        return DialogFlowFactory.buildSessionManagerInstance(config, client)
    }

    /**
     * Requests are routed by exact path: "/token" gets the token answer and every other path gets
     * the detectIntent answer.
     */
    private fun server(detectIntentStatus: Int = 200, tokenExpiry: String = "2099-01-01T00:00:00Z") = LocalHttpServer { request ->
        if (request.pathAndQuery == "/token") {
            // tokenExpiry becomes expireTime, which is what isCurrentSessionValid later judges.
            LocalHttpServer.Reply(200, """{"error":false,"token":{"accessToken":"tok-1","expireTime":"$tokenExpiry"}}""")
        } else {
            // Any non-200 status is paired with an error body instead of the reply fixture.
            LocalHttpServer.Reply(detectIntentStatus, if (detectIntentStatus == 200) reply else """{"error":"denied"}""")
        }
    }

    @Test
    fun opensASessionSendsTextAndMapsTheReply() = runBlocking {
        server().use { server ->
            val manager = sessionManager(server)
            val session = manager.initializeSession().getOrThrow()
            assertEquals("tok-1", session.tokenData.accessToken)
            // The session id is the device id followed by a dash and a further part.
            assertTrue(session.sessionId.startsWith("device-7-"))
            assertTrue(manager.isCurrentSessionValid())

            val messages = manager.sendText("hello").getOrThrow().queryResult.fulfillmentMessages

            val sent = server.requests.last()
            assertEquals("/v2/projects/station-agent/agent/sessions/${session.sessionId}:detectIntent", sent.pathAndQuery)
            assertEquals("Bearer tok-1", sent.headers["authorization"])
            val textInput = JsonParser.parseString(sent.body).asJsonObject["queryInput"].asJsonObject["text"].asJsonObject
            assertEquals("hello", textInput["text"].asString)
            // No language is configured anywhere in this test, so "en" is the manager's own value.
            assertEquals("en", textInput["languageCode"].asString)

            // The alerts object without usable options is dropped; the rest map in order.
            assertEquals(4, messages.size)
            assertEquals(Message.Text(listOf("Hi! I'm your station's assistant.")), messages[0])
            // %privacyurl% is replaced by connectPrivacyUrl from the session config.
            assertEquals(Message.Text(listOf("See <a href='https://example.invalid/privacy'>privacy</a>")), messages[1])
            assertEquals(Message.QuestionAnswer("Pick one", listOf(Message.QuestionAnswer.Answer("Yes", "yes please"))), messages[2])
            val wx = messages[3] as Message.WxAlertsObject
            assertEquals(listOf(Option("Severe storms", "storm")), wx.options)
            // The android not_determined map of wx_did_subscribe ends up under notDetermined,
            // still keyed by the string "29".
            assertEquals("ask", wx.responses.didSubscribe.dfResponseMapsForPermissionStates.notDetermined["29"])
            assertEquals("No thanks", wx.responses.noSubscribe.text)
        }
    }

    @Test
    fun customEventSendsStationParameters() = runBlocking {
        server().use { server ->
            val manager = sessionManager(server)
            manager.initializeSession()
            manager.fireCustomEvent("WELCOME")
            val event = JsonParser.parseString(server.requests.last().body).asJsonObject["queryInput"].asJsonObject["event"].asJsonObject
            assertEquals("WELCOME", event["name"].asString)
            assertEquals("KXYZ", event["parameters"].asJsonObject["stationName"].asString)
            assertEquals("19104", event["parameters"].asJsonObject["stationZIP"].asString)
        }
    }

    @Test
    fun requestsWithoutAValidSessionFailWithoutCallingTheServer() = runBlocking {
        // An expiry in the past gives a session whose token is already invalid once it is
        // initialized.
        server(tokenExpiry = "2001-01-01T00:00:00Z").use { server ->
            val manager = sessionManager(server)
            assertTrue((manager.sendText("hi") as Either.Left<Throwable>).error is SessionNotInitializedException)
            manager.initializeSession()
            assertFalse(manager.isCurrentSessionValid())
            assertTrue((manager.sendText("hi") as Either.Left<Throwable>).error is TokenExpiredException)
            // Only the token request reached the server, so neither failing sendText made a
            // network call.
            assertEquals(listOf("/token"), server.requests.map { it.pathAndQuery })
        }
    }

    @Test
    fun aFailedTokenRequestLeavesNoSession() = runBlocking {
        // Every path, /token included, answers with error true, so initialization cannot get a
        // token.
        LocalHttpServer { LocalHttpServer.Reply(200, """{"error":true,"message":"quota"}""") }.use { server ->
            val manager = sessionManager(server)
            val failure = (manager.initializeSession() as Either.Left<Throwable>).error
            // The server's message arrives as the cause of the Left's error, not as its own
            // message.
            assertEquals("quota", failure.cause?.message)
            assertFalse(manager.isCurrentSessionValid())
        }
    }
}
