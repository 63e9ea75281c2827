package com.torneren.android.app.feature_settings.ui

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.data.ApiModeStore
import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feature_settings.R
import com.torneren.android.app.utils.Navigator
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.LocalHttpServer
import testutil.awaitOnMainLooper
import testutil.click
import testutil.composeNodes
import testutil.having
import testutil.settleFrames
import testutil.startAppServicesAgainst
import testutil.withTag
import testutil.withText

/**
 * The settings screen as the navigator opens it (the manifest's Application, its Koin modules; the
 * station's config from a local server): the autoplay switch stores the choice, privacy and terms open
 * the config's pages, and the version label's easter egg moves the API mode on; the last step, feature
 * mode, asks for a domain and re-points the content API there (the app's own station name).
 * Runs in the real-Application JVM (pom.xml).
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {

    private val privacyUrl = "https://station.example/privacy"
    private val termsUrl = "https://station.example/terms"
    private val uncaught = CopyOnWriteArrayList<Throwable>()
    private val server = LocalHttpServer { request ->
        if (request.pathAndQuery.contains("/config")) LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},
            "data":{"name":"KXYZ","menu":[],"connect_privacy_url":"$privacyUrl","connect_terms_url":"$termsUrl"}}""")
        else LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},"data":{"page":1,"total":0,"hits":[]}}""")
    }

    @Before
    fun setUp() {
        startAppServicesAgainst(server, uncaught)
        val configManager = GlobalContext.get().get<AppConfigManager>() as AppConfigManagerImpl
        configManager.updateFromServer(1)
        awaitOnMainLooper { configManager.appConfig?.name == "KXYZ" }
    }

    @After
    fun tearDown() {
        stopKoin()
        server.close()
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test
    fun autoplayPrivacyTermsAndTheVersionEasterEgg() {
        val koin = GlobalContext.get()
        val apiModes = koin.get<ApiModeStore>()
        apiModes.apiMode = "qa"
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get() // the screen it is opened from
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
        for ((tag, url) in listOf("settings_privacy_link" to privacyUrl, "settings_terms_link" to termsUrl)) {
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
        // the new mode's address (the app's own station) reaches the content API
        awaitOnMainLooper {
            runBlocking { Api.getInstance().getSearchHits("storm", 1) }
            server.requests.any { it.pathAndQuery.startsWith("/api/v1/station/search?q=storm") }
        }
    }
}
