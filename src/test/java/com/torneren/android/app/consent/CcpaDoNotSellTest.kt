package com.torneren.android.app.consent

import android.app.Application
import android.content.Context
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The do-not-sell choice made on the consent page: ZennonexManager stores it, and
 * ConsentEventManager hands the resulting privacy strings to the ad SDK's configuration.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CcpaDoNotSellTest {
    private lateinit var app: Application
    private lateinit var repository: CCPARepositoryImpl
    private lateinit var page: ZennonexWebView.Listener

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        val storage = AppPreferencesStorage(app)
        repository = CCPARepositoryImpl(CCPAPreferences(storage, storage))
        val main = Dispatchers.Main
        val zennonex = ZennonexManager("wdsu", Zennonex.LogLevel.DEBUG, repository, CoroutineDispatcherProvider(main, main, main))
        val consent = ConsentEventManager(
            zennonex,
            ConsentUtils(repository, ComscoreConsentImpl(ComscoreWrapper(repository, false)), PrivacyConfigProviderImpl(POWConfiguration.getInstance())),
        )
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        zennonex.initializeZennonexInstance(activity.supportFragmentManager, activity)
        consent.startListeningToZennonexEvents(activity)
        shadowOf(Looper.getMainLooper()).idle()
        page = ZennonexWebView.current!!.listener!!
    }

    /** What the consent page does on submit: the CMP saves its strings, then reports consent and GPP. */
    private fun submit(optOutOfSale: Boolean, gpp: String) {
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).edit()
            .putString("IABGPP_HDR_GppString", gpp).commit()
        page.onConsentUpdated(Consent(mapOf("us_opt_out_of_sale_targeted_advertising" to !optOutOfSale)))
        page.onGPPUpdated(mapOf("IABGPP_HDR_GppString" to gpp))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun doNotSellIsStoredAndSentToTheAdSdk() {
        submit(optOutOfSale = true, gpp = "DBABLA~BVQVAAAAAWA")
        assertTrue(repository.hasUserOptedOutOfSale())
        assertEquals("1YYY", repository.CCPAUSPrivacyString)
        assertEquals("1YYY", POWConfiguration.getInstance().ccpaString)
        assertEquals("DBABLA~BVQVAAAAAWA", POWConfiguration.getInstance().gppString)
    }

    @Test
    fun allowingSaleSendsTheOptedInString() {
        submit(optOutOfSale = true, gpp = "DBABLA~BVQVAAAAAWA")
        submit(optOutOfSale = false, gpp = "DBABLA~BVQqAAAAAWA")
        assertFalse(repository.hasUserOptedOutOfSale())
        assertEquals("1YNY", POWConfiguration.getInstance().ccpaString)
        assertEquals("DBABLA~BVQqAAAAAWA", POWConfiguration.getInstance().gppString)
    }
}
