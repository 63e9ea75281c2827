/*
 * Drives the app's CCPA flow under Robolectric in two ways. One test boots the manifest's
 * Application against a local config server and follows the home screen's do-not-sell row to the
 * intent it starts. The other two build ZennonexManager and ConsentEventManager by hand and feed
 * consent-page callbacks into the web view's captured listener. The page, app and repository
 * fields are set once per test by openConsentPage, which submit calls on its first use, so later
 * submits in the same test reuse them. Results are read only after the main looper is idled,
 * because every dispatcher the manager gets is Dispatchers.Main.
 */
package com.torneren.android.app.consent

import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.TextView
import com.braze.Braze
import com.torneren.android.app.feed.main.MainActivity
import java.util.concurrent.CopyOnWriteArrayList
import org.koin.core.context.stopKoin
import testutil.LocalHttpServer
import testutil.startAppWithConfigFrom
import torneren.android.feature_common.R as CommonR
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.pubmatic.openwrap.POWConfiguration
import com.torneren.android.app.ads_analytics.ComscoreWrapper
import com.torneren.android.app.ccpa.CCPARepositoryImpl
import com.torneren.android.app.consent.adapters.ComscoreConsentImpl
import com.torneren.android.app.consent.adapters.PrivacyConfigProviderImpl
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.CCPAPreferences
import com.zennonex.android.Zennonex
import com.zennonex.android.data.Consent
import com.zennonex.android.ui.ZennonexWebView
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home screen's "Do Not Sell or Share My Info" button opens the station's CCPA page in a browser (the app as
 * it runs: the manifest's Application and its Koin modules, so the class runs in the real-Application JVM, see
 * pom.xml). The do-not-sell choice made on the consent page: ZennonexManager stores it, and
 * ConsentEventManager hands the resulting privacy strings to the ad SDK's configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CcpaDoNotSellTest {
    /**
     * Set by openConsentPage; submit uses it to reach the default shared-preferences file the
     * consent path reads.
     */
    private lateinit var app: Application
    /**
     * The CCPA store that the consent path writes through and the assertions read back; it is
     * built over one AppPreferencesStorage passed for both CCPAPreferences arguments.
     */
    private lateinit var repository: CCPARepositoryImpl
    /**
     * The listener of the web view the manager opens; submit checks whether it is initialized so
     * the page is opened only once per test instance.
     */
    private lateinit var page: ZennonexWebView.Listener

    /** The consent page as the app opens it, over a plain Application (no Koin). */
    private fun openConsentPage() {
        // The class-level @Config makes this a plain android.app.Application, so no Koin graph is
        // started and every collaborator below is built by hand.
        app = RuntimeEnvironment.getApplication()
        val storage = AppPreferencesStorage(app)
        repository = CCPARepositoryImpl(CCPAPreferences(storage, storage))
        val main = Dispatchers.Main
        // All three dispatcher slots are Main, so the manager's coroutines run only when the main
        // looper is idled and never on another thread.
        val zennonex = ZennonexManager("wdsu", Zennonex.LogLevel.DEBUG, repository, CoroutineDispatcherProvider(main, main, main))
        // The privacy provider wraps the POWConfiguration singleton, which is the same object the
        // tests later read the CCPA and GPP strings from.
        val consent = ConsentEventManager(
            zennonex,
            ConsentUtils(repository, ComscoreConsentImpl(ComscoreWrapper(repository, false)), PrivacyConfigProviderImpl(POWConfiguration.getInstance())),
        )
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // host the consent page.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The instance has to be initialized before the listener is attached, because the listener
        // subscribes to that instance's events.
        zennonex.initializeZennonexInstance(activity.supportFragmentManager, activity)
        consent.startListeningToZennonexEvents(activity)
        // Runs the posted work that opens the consent web view, so ZennonexWebView.current is set
        // on the next line.
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test at once if no web view was opened or no listener was attached to
        // it.
        page = ZennonexWebView.current!!.listener!!
    }

    @Test
    @Config(application = com.torneren.android.app.application.Application::class)
    fun theHomeScreensDoNotSellButtonOpensTheStationsCcpaUrlInABrowser() {
        // Collects throwables raised on the app's threads during startAppWithConfigFrom; it is
        // checked only after cleanup.
        val uncaught = CopyOnWriteArrayList<Throwable>()
        // Only the KXYZ config path is answered, with CCPA enabled and a link text and URL; every
        // other request gets a 404 envelope.
        val server = LocalHttpServer { request ->
            if (request.pathAndQuery.startsWith("/api/v1/kxyz/config")) LocalHttpServer.Reply(200, """{"head":{"success":true,"code":200},
                "data":{"name":"KXYZ","menu":[],"ccpa_enabled":true,"ccpa_linktext":"Do Not Sell or Share My Info",
                "ccpa_appurldroid":"https://kxyz.test/ccpa"}}""")
            else LocalHttpServer.Reply(404, """{"head":{"success":false,"code":404}}""")
        }
        // The finally block stops Koin and closes the server even when an assertion fails, so the
        // next test can start Koin again.
        try {
            startAppWithConfigFrom(server, uncaught)
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent()).setup().get()
            // The holder is null when the config did not produce a CCPA row, and the !! turns that
            // into an immediate failure.
            val button = main.ccpaViewHolder!!.root
            assertTrue(button.isAttachedToWindow)
            assertEquals("Do Not Sell or Share My Info", button.findViewById<TextView>(CommonR.id.ccpaLinkTextTv)!!.text.toString())
            button.performClick()
            // The click may post its work, so the looper is idled before the started intent is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity removes and returns the most recent intent the activity
            // recorded.
            val browser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals("https://kxyz.test/ccpa?coreappand=${Braze.getInstance(main).deviceId}", browser.dataString)
        } finally {
            stopKoin()
            server.close()
        }
        // This sits after the try block, so it runs only when the body passed, and it then fails
        // on any background throwable.
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    /** What the consent page does on submit: the CMP saves its strings, then reports consent and GPP. */
    private fun submit(optOutOfSale: Boolean, gpp: String) {
        if (!::page.isInitialized) openConsentPage()
        // The GPP string is saved under its key in packageName + "_preferences" before the
        // callbacks fire, in the same order the consent page uses.
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABGPP_HDR_GppString", gpp).commit()
        // The consent map carries the negation of the argument: optOutOfSale = true sends false
        // under this key.
        page.onConsentUpdated(Consent(mapOf("us_opt_out_of_sale_targeted_advertising" to !optOutOfSale)))
        page.onGPPUpdated(mapOf("IABGPP_HDR_GppString" to gpp))
        // Lets the Main-dispatched handling of both callbacks finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doNotSellIsStoredAndSentToTheAdSdk() {
        submit(optOutOfSale = true, gpp = "DBABLA~BVQVAAAAAWA")
        assertTrue(repository.hasUserOptedOutOfSale())
        // The repository's string and the ad configuration's CCPA string are expected to be the
        // same value.
        assertEquals("1YYY", repository.CCPAUSPrivacyString)
        assertEquals("1YYY", POWConfiguration.getInstance().ccpaString)
        // The GPP string passes through to the ad configuration unchanged.
        assertEquals("DBABLA~BVQVAAAAAWA", POWConfiguration.getInstance().gppString)
    }

    @Test
    fun allowingSaleSendsTheOptedInString() {
        submit(optOutOfSale = true, gpp = "DBABLA~BVQVAAAAAWA")
        // The second submit reuses the page opened by the first one and replaces the earlier
        // choice.
        submit(optOutOfSale = false, gpp = "DBABLA~BVQqAAAAAWA")
        assertFalse(repository.hasUserOptedOutOfSale())
        // The expected string differs from the opted-out one only in its third character.
        assertEquals("1YNY", POWConfiguration.getInstance().ccpaString)
        assertEquals("DBABLA~BVQqAAAAAWA", POWConfiguration.getInstance().gppString)
    }
}
