package com.torneren.android.app.ads_analytics

import android.content.Intent
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.torneren.android.app.activity.HtvWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.StoredConfigApplication
import testutil.awaitOnMainLooper

/**
 * A screen with an ad tag opens its adhesion ad: the request goes through AdLoaderManager (the
 * Amazon-bid loader the config selects: no bid, then GAM) to the GAM stand-in with the app's
 * ad unit and targeting; the stand-in answers no fill and the slot keeps only its empty ad view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class)
class AdhesionAdNoFillTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anAdhesionRequestReachesTheStandInAndNoFillLeavesTheSlotEmpty() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HtvWebViewActivity::class.java)
            .putExtra("appBarTitle", "Traffic").putExtra("webLinkContent", "https://station.test/traffic")
            .putExtra("arg_type", HtvWebViewActivity.Type.URL).putExtra("adTag", "news/traffic")
        val screen = Robolectric.buildActivity(HtvWebViewActivity::class.java, intent).setup().get()

        awaitOnMainLooper { (screen.mobileAdhesionFragment?.adView as? AdManagerAdView)?.lastRequest != null }
        val slot = screen.mobileAdhesionFragment!!.adContainer
        val adView = screen.mobileAdhesionFragment!!.adView as AdManagerAdView
        assertEquals("/1234/station/news/traffic", adView.adUnitId)
        val targeting = adView.lastRequest!!.customTargeting
        assertEquals(listOf("1"), targeting["pos"])
        assertEquals(listOf("app"), targeting["viewport"])
        assertEquals(listOf("0"), targeting["dp"]) // not opted out of sale
        shadowOf(Looper.getMainLooper()).idle() // the no-fill answer
        assertEquals(listOf(adView), (0 until slot.childCount).map { slot.getChildAt(it) })
    }
}
