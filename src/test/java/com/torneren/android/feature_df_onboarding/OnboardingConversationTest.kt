package com.torneren.android.feature_df_onboarding

import com.elnefen.magnumapi.network.model.config.AlertsStandardItem
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.google.gson.JsonParser
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.application.OnboardingStore
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.push.PushSubscriptionItem
import com.torneren.android.app.push.UserPushSubscriptionsManager
import com.torneren.android.app.utils.BackgroundJobsController
import com.torneren.android.app.utils.DeviceIdProvider
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.ILocationDisclaimerManager
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.OnboardingPreferences
import com.torneren.android.feature_df_onboarding.di.onboardingModule
import com.torneren.android.app.domain.WeatherAlertsEnabler
import com.torneren.android.feature_df_onboarding.presentation.ChatMessage
import com.torneren.android.feature_df_onboarding.presentation.OnboardingConversationViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper

/**
 * The onboarding chat with the station's Dialogflow agent (a local server: the token function from
 * the app config and the agent reached through the app's OkHttp client), driven through the view
 * model the onboarding module defines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingConversationTest {

    private lateinit var server: LocalHttpServer
    private val sent = mutableListOf<String>()
    private val breaking = AlertsStandardItem(name = "Breaking news", attribute = "push_breaking", type = "standard")
    private val sports = AlertsStandardItem(name = "Sports", attribute = "push_sports", type = "standard")

    /** The push subscriptions the user holds, kept in memory. */
    private inner class Subscriptions : UserPushSubscriptionsManager {
        override val subscriptionsList = listOf(PushSubscriptionItem(breaking, false), PushSubscriptionItem(sports, true))
        override var userModifiedSubscriptions = false
        override fun setPushAlertsAttributesAgain() = Unit
        override fun updateAlertSubscription(item: AlertsStandardItem, subscribe: Boolean) =
            updateAlertSubscriptions(mapOf(item to subscribe))
        override fun updateAlertSubscriptions(alertsAndShouldSubscribeBools: Map<AlertsStandardItem, Boolean>) =
            alertsAndShouldSubscribeBools.forEach { (alert, on) -> subscriptionsList.first { it.alertsStandardItem == alert }.subscribed = on }
        override fun updateAndSubscribeToNewItems(newAlertsStandardList: List<AlertsStandardItem>, isPushEnabled: Boolean) = subscriptionsList
    }

    /** Collaborators the standard-alerts path of the chat never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    private fun agentReply(vararg messages: String) = """{"queryResult":{"fulfillmentMessages":[${messages.joinToString(",")}]}}"""

    @Before
    fun setUp() {
        server = LocalHttpServer { request ->
            when {
                request.pathAndQuery == "/token" ->
                    LocalHttpServer.Reply(200, """{"error":false,"token":{"accessToken":"tok-1","expireTime":"2099-01-01T00:00:00Z"}}""")
                else -> {
                    val input = JsonParser.parseString(request.body).asJsonObject["queryInput"].asJsonObject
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
            }
        }
        val local = server.baseUrl.toHttpUrl()
        val agentClient = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http").host(local.host).port(local.port).build()).build())
        }.build()
        val config = object : AppConfigManager {
            override val appConfigFlow = MutableStateFlow<AppConfig?>(AppConfig(article_ad_mrec_sizes = null, name = "kxyz",
                default_zipcode = "19104", dialogflow_tokenfunc = "${server.baseUrl}token", dialogflow_proj = "station-agent"))
            override val appConfig get() = appConfigFlow.value
            override fun initialize() = Unit
        }
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(onboardingModule, module {
                single<DeviceIdProvider> { object : DeviceIdProvider { override fun getDeviceId(context: android.content.Context) = "device-7" } }
                single { agentClient }
                single<UserPushSubscriptionsManager> { Subscriptions() }
                single<AppConfigManager> { config }
                single<OnboardingStore> { OnboardingPreferences(AppPreferencesStorage(androidContext())) }
                single<ILocationDisclaimerManager> { unused() }
                single<IActiveZipTracker> { unused() }
                single<WeatherAlertsEnabler> { unused() }
                single<BackgroundJobsController> { unused() }
                single<BrazeAnalytics> { unused() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
    }

    private fun OnboardingConversationViewModel.shown() = chatMessages.value.orEmpty()

    @Test
    fun theChatRunsToItsEndAndStoresTheAnswers() {
        val chat = getKoin().get<OnboardingConversationViewModel>()
        chat.initializeChat("HTV_WELCOME")
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.AlertsObject } }

        val alerts = chat.shown().filterIsInstance<ChatMessage.AlertsObject>().single()
        // the boxes start as the user's subscriptions are: sports on, breaking news off
        assertEquals(listOf("Breaking news" to false, "Sports" to true, "None, thanks" to false),
            alerts.checkboxStates.map { it.text to it.isChecked })
        alerts.checkboxStates[0].isChecked = true
        chat.onAlertsObjectAnswered(alerts)
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.EndConversation } }
        chat.onCloseClicked()

        assertEquals(listOf("subscribed"), sent)
        // the user's own bubble shows the chosen alerts
        assertTrue(chat.shown().any { it is ChatMessage.Text && !it.isReceived && it.text == "Breaking news\nSports" })
        val stored = getKoin().get<UserPushSubscriptionsManager>().subscriptionsList.map { it.alertsStandardItem.name to it.subscribed }
        assertEquals(listOf("Breaking news" to true, "Sports" to true), stored)
        assertTrue(OnboardingPreferences(AppPreferencesStorage(RuntimeEnvironment.getApplication())).skipWalkthrough)
        awaitOnMainLooper { chat.finishOnboardingEvent.value == Unit }
    }

    @Test
    fun noAlertCheckedAnswersWithTheNotSubscribedText() {
        val chat = getKoin().get<OnboardingConversationViewModel>()
        chat.initializeChat("HTV_WELCOME")
        awaitOnMainLooper(20_000) { chat.shown().any { it is ChatMessage.AlertsObject } }

        val alerts = chat.shown().filterIsInstance<ChatMessage.AlertsObject>().single()
        alerts.checkboxStates.forEach { it.isChecked = false }
        chat.onAlertsObjectAnswered(alerts)
        awaitOnMainLooper(20_000) { sent.isNotEmpty() }

        assertEquals(listOf("nothing"), sent)
        assertEquals(listOf(false, false), getKoin().get<UserPushSubscriptionsManager>().subscriptionsList.map { it.subscribed })
    }
}
