package com.torneren.android.app.feature_settings.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.elnefen.magnumapi.network.ApiServiceImpl
import com.elnefen.magnumapi.network.dewy.DewyApi
import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.di.getAllModules
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.support.events.ApiConfigEventManager
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.click
import testutil.composeNodes
import testutil.having
import testutil.ignoring
import testutil.screenBasicsModule
import testutil.settleFrames
import testutil.withTag
import testutil.withText

/**
 * The settings screen as the navigator opens it, with the app's own Koin modules (the station's
 * config and the screen basics in place of the network-fed ones): the autoplay switch stores the
 * choice, privacy and terms open the config's pages, and the version label's easter egg moves the
 * API mode on; the last step, feature mode, asks for a domain and re-points the content API there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SettingsScreenTest {

    private val server = LocalHttpServer { LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":0,"hits":[]}}""") }
    private val config = AppConfig(article_ad_mrec_sizes = null, connect_privacy_url = "https://station.example/privacy", connect_terms_url = "https://station.example/terms")

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        DewyApi.init(app.cacheDir, server.baseUrl)
        // the content API as the app left it in another mode: nothing listens there
        Api.init(ApiServiceImpl({ "19104" }, "android/15/35/5.8.20", DewyApi), null, "http://", "127.0.0.1:1", "kxyz")
        startKoin { androidContext(app); modules(getAllModules() + screenBasicsModule(app, config) + module {
            single<BrazeGeoHashSetter> { ignoring() } // Braze only receives reports
        }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        // the mode switch's event stays replayed to every later Api of this JVM: drop it with the server
        (ApiConfigEventManager::class.java.getDeclaredField("mutableEvents").apply { isAccessible = true }
            .get(ApiConfigEventManager) as MutableSharedFlow<*>).resetReplayCache()
    }

    @Test
    fun autoplayPrivacyTermsAndTheVersionEasterEgg() {
        val koin = GlobalContext.get()
        val apiModes = koin.get<ApiModeStore>()
        apiModes.apiMode = "qa"
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        Navigator.startSettingsActivity(host)
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        settleFrames()
        val nodes = { composeNodes(activity.window.decorView) }

        // autoplay
        val autoplayWas = koin.get<ArticleDetailSettings>().isAutoplayVideoEnabled
        nodes().withTag("settings_autoplay_switch").click()
        settleFrames()
        assertEquals(!autoplayWas, koin.get<ArticleDetailSettings>().isAutoplayVideoEnabled)
        assertFalse(koin.get<ArticleDetailSettings>().shouldDisplayAutoplayVideosModal)
        assertEquals(ToggleableState(!autoplayWas), nodes().withTag("settings_autoplay_switch").having(SemanticsProperties.ToggleableState).config[SemanticsProperties.ToggleableState])

        // privacy and terms open the station's pages
        for ((tag, url) in listOf("settings_privacy_link" to config.connect_privacy_url, "settings_terms_link" to config.connect_terms_url)) {
            nodes().withTag(tag).click()
            settleFrames()
            val opened = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
        }

        // eight taps on the version move qa on to feature, which first asks for the feature domain
        repeat(8) { nodes().withTag("settings_version_label").click() }
        settleFrames()
        assertEquals("qa", apiModes.apiMode)
        val dialog = composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
        val domain = server.baseUrl.removePrefix("http://").trimEnd('/')
        dialog.single { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(domain))
        settleFrames()
        composeNodes(ShadowDialog.getLatestDialog().window!!.decorView)
            .withText(activity.getString(R.string.dialog_feature_url_open_button)).click()
        settleFrames()

        assertEquals("feature", apiModes.apiMode)
        assertEquals(domain, apiModes.featureDomain)
        assertTrue(activity.isFinishing)
        // the new mode's address reaches the content API
        awaitOnMainLooper {
            runBlocking { Api.getInstance().getSearchHits("storm", 1) }
            server.requests.any { it.pathAndQuery.contains("/search?q=storm") }
        }
    }
}
