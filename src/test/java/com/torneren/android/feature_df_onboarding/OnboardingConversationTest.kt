/*
 * Robolectric tests of the onboarding chat view model built on the app's Koin graph. A local
 * server plays three roles: the app config (pointing the token function back at itself), the token
 * endpoint, and the agent's project path. setUp loads that config, saves earlier push choices, and
 * builds the chat manager provider with a client that sends every agent request to the local
 * server. Each test starts the chat, answers the alerts prompt, and checks what text was sent to
 * the agent and what subscriptions were stored.
 */
package com.torneren.android.feature_df_onboarding

import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.google.gson.JsonParser
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptions
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.feature_df_onboarding.presentation.ChatManagerProvider
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.OnboardingConversationViewModel
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.startAppServicesAgainst

/**
 * The onboarding chat with the station's Dialogflow agent, on the app's own graph: the token function
 * from the served app config, the user's push subscriptions as the app stores them. The agent's
 * fixed Google host can't be had: its requests reach a local server through the client handed to the chat
 * manager provider, the one collaborator this test builds.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingConversationTest {

    private val uncaught = java.util.concurrent.CopyOnWriteArrayList<Throwable>()
    /**
     * Records each user text the agent receives, in order. The opening request carries no text and
     * so adds nothing.
     */
    private val sent = mutableListOf<String>()

    /**
     * Wraps message JSON in a reply whose queryResult holds the given fulfillmentMessages. With no
     * arguments the list is empty.
     */
    private fun agentReply(vararg messages: String) = """{"queryResult":{"fulfillmentMessages":[${messages.joinToString(",")}]}}"""

    /**
     * The server refers to its own baseUrl only inside requests, after it is running, to point
     * dialogflow_tokenfunc back at itself.
     */
    private val server: LocalHttpServer = LocalHttpServer { request ->
        when {
            request.pathAndQuery.startsWith("/api/v1/kxyz/config") -> LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{
                "name":"kxyz","default_zipcode":"19104","dialogflow_tokenfunc":"${server.baseUrl}token","dialogflow_proj":"station-agent"}}""")
            request.pathAndQuery == "/token" ->
                LocalHttpServer.Reply(200, """{"error":false,"token":{"accessToken":"tok-1","expireTime":"2099-01-01T00:00:00Z"}}""")
            request.pathAndQuery.startsWith("/v2/projects/station-agent/") -> {
                val input = JsonParser.parseString(request.body).asJsonObject["queryInput"].asJsonObject
                // A request without text, as the opening one is expected to be, gets a greeting
                // plus an alerts object. "subscribed" gets an endConversation message, and any
                // other text gets an empty reply.
                val said = input["text"]?.asJsonObject?.get("text")?.asString
                said?.let { sent += it }
                LocalHttpServer.Reply(200, when (said) {
                    null -> agentReply("""{"text":{"text":["Hi!"]}}""",
                        """{"payload":{"type":"alertsobject","responses":{
                            "did_subscribe":{"text":"Done","android":{"default":"subscribed"}},
                            "no_subscribe":{"text":"None, thanks","android":{"default":"nothing"}}}}}""")
                    "subscribed" -> agentReply("""{"payload":{"type":"endConversation","text":"All set."}}""")
                    else -> agentReply()
                })
            }
            else -> LocalHttpServer.Reply(404, "{}")
        }
    }
    private lateinit var chat: OnboardingConversationViewModel

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        val koin = GlobalContext.get()
        // the config refresh the app's ticker runs
        val configManager = koin.get<AppConfigManager>() as AppConfigManagerImpl
        // Runs the same config refresh as the app, then waits below until the served project id
        // has arrived.
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.dialogflow_proj == "station-agent" }
        // the push alerts the user chose on an earlier run, as the app stores them
        koin.get<UserPushSubscriptions.LocalStore>().apply {
            // Stored earlier choices: Breaking news off, Sports on. userModifiedSubscriptions is
            // set alongside them, which the initial checkbox states are expected to follow.
            savePushSubscriptions(listOf(PushSubscriptionItem(AlertsStandardItem("Breaking news", "push_breaking", "standard"), false),
                PushSubscriptionItem(AlertsStandardItem("Sports", "push_sports", "standard"), true)))
            userModifiedSubscriptions = true
        }
        val local = server.baseUrl.toHttpUrl()
        // Rewrites every request to plain http on the local server's host and port while keeping
        // its path and query, so agent calls reach the project branch above.
        val agentClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host(local.host).port(local.port).build()).build())
        }.build()
        val chats = ChatManagerProvider(koin.get<DeviceIdProvider>().getDeviceId(RuntimeEnvironment.getApplication()), agentClient, koin.get(), koin.get())
        chat = OnboardingConversationViewModel(koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), koin.get(), chats, koin.get(), koin.get())
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    private fun OnboardingConversationViewModel.shown() = chatMessages.value.orEmpty()

    @Test
    fun theChatRunsToItsEndAndStoresTheAnswers() {
        // Starts the chat with an event name instead of user text, which is why the first agent
        // request carries no text.
        chat.initializeChat("HTV_WELCOME")
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.AlertsObject } }

        val alerts = chat.shown().filterIsInstance<ChatMessage.AlertsObject>().single()
        // the boxes start as the user's subscriptions are: sports on, breaking news off
        assertEquals(listOf("Breaking news" to false, "Sports" to true, "None, thanks" to false),
            alerts.checkboxStates.map { it.text to it.isChecked })
        alerts.checkboxStates[0].isChecked = true
        // With Breaking news now checked next to Sports, the answer must send the did_subscribe
        // android default, "subscribed".
        chat.onAlertsObjectAnswered(alerts)
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.EndConversation } }
        chat.onCloseClicked()

        // Only one text reached the agent, since the opening request had none.
        assertEquals(listOf("subscribed"), sent)
        // the user's own bubble shows the chosen alerts
        assertTrue(chat.shown().any { it is ChatMessage.Text && !it.isReceived && it.text == "Breaking news\nSports" })
        val stored = GlobalContext.get().get<UserPushSubscriptionsManager>().subscriptionsList.map { it.alertsStandardItem.name to it.subscribed }
        // The answer changed the stored list: Breaking news went from off to on, and Sports stayed
        // on.
        assertEquals(listOf("Breaking news" to true, "Sports" to true), stored)
        assertTrue(GlobalContext.get().get<OnboardingStore>().skipWalkthrough)
        awaitOnMainLooper { chat.finishOnboardingEvent.value == Unit }
    }

    @Test
    fun noAlertCheckedAnswersWithTheNotSubscribedText() {
        chat.initializeChat("HTV_WELCOME")
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.AlertsObject } }

        val alerts = chat.shown().filterIsInstance<ChatMessage.AlertsObject>().single()
        // Clears every box, including "None, thanks", so no alert is chosen.
        alerts.checkboxStates.forEach { it.isChecked = false }
        chat.onAlertsObjectAnswered(alerts)
        // The wait ends at the first recorded text, since no reply is expected to end the chat
        // here.
        awaitOnMainLooper(20_000) { sent.isNotEmpty() }

        assertEquals(listOf("nothing"), sent)
        // Both stored alerts end up off, so Sports, which was on before, was turned off by this
        // answer.
        assertEquals(listOf(false, false), GlobalContext.get().get<UserPushSubscriptionsManager>().subscriptionsList.map { it.subscribed })
    }
}
