package com.torneren.android.app.ads_analytics

import android.app.Application
import android.os.Looper
import com.braze.Braze
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.application.BrazeGeoHashSetter
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.content.GetContentMeta
import com.torneren.android.app.utils.location.ActiveZipTracker
import com.torneren.android.app.utils.location.AddressResolverImpl
import com.torneren.android.app.utils.location.ZipGetter
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.ArticlePreferences
import com.torneren.android.app.utils.preferences.SevereWeatherPreferences
import com.torneren.android.app.utils.preferences.ZipPreferences
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Analytics events through the app's wrappers reach the analytics SDKs (kept in memory by the test stand-ins). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowFirebaseAnalytics::class, ShadowBraze::class])
class AnalyticsWrappersTest {
    private lateinit var app: Application
    private val main = Dispatchers.Main
    private val dispatchers = CoroutineDispatcherProvider(main, main, main)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        ShadowFirebaseAnalytics.names.clear(); ShadowFirebaseAnalytics.params.clear()
        ShadowBraze.events.clear(); ShadowBraze.properties.clear()
    }

    @Test
    fun screenViewReachesFirebaseWithTheMetaDimensions() {
        val service = AnalyticsService(dispatchers, FirebaseAnalyticsManager(StationResourceResolverImpl(), app))
        service.sendScreenView(Meta(nav_context = arrayOf("news", "local"), url = "https://www.example.com/a", source_site = "station"), "news/local", "article", "42")
        assertEquals(listOf("screen_view"), ShadowFirebaseAnalytics.names)
        val params = ShadowFirebaseAnalytics.params.single()
        assertEquals("news/local", params.getString("screen_name"))
        assertEquals("ARTICLE", params.getString("media_type"))
        assertEquals("news", params.getString("section_name"))
        assertEquals("local", params.getString("subsection_name"))
        assertEquals("undefined", params.getString("collections_primary"))
    }

    @Test
    fun screenViewWithoutMetaSendsNothing() {
        AnalyticsService(dispatchers, FirebaseAnalyticsManager(StationResourceResolverImpl(), app)).sendScreenView(null, "x", null, null)
        assertEquals(emptyList<String>(), ShadowFirebaseAnalytics.names)
    }

    @Test
    fun brazeEventsReachBraze() {
        val storage = AppPreferencesStorage(app)
        val geoHash = object : BrazeGeoHashSetter {
            override fun setBrazeUserGeoHash(location: android.location.Location?) {}
        }
        val tracker = ActiveZipTracker(app, main, ZipPreferences(storage), ZipGetter(app, AddressResolverImpl(app), geoHash))
        val braze = BrazeAnalyticsImpl(app, tracker, SevereWeatherPreferences(storage), GetContentMeta(), Braze.getInstance(app), dispatchers, ArticlePreferences(storage))

        braze.viewedAGallery()
        braze.sharedAContent(Meta(nav_context = arrayOf("weather")), 7)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("Viewed a Gallery", "Shared Content"), ShadowBraze.events)
        val shared = ShadowBraze.properties[1].forJsonPut()
        assertEquals("weather", shared.getString("value1"))
        assertEquals("7", shared.getString("COID"))
    }
}
