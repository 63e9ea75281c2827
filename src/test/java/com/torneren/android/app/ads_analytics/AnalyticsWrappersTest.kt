/*
 * Checks what AnalyticsService sends to Firebase, with no Koin and no app start. Each service is
 * built by hand over FirebaseAnalyticsManager, and Dispatchers.Main fills all three dispatcher
 * slots. The Firebase shadow records each logged event in static lists, which setUp empties
 * because they outlive each test. Each test then reads the recorded names and bundles directly.
 */
package com.torneren.android.app.ads_analytics

import android.app.Application
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.StationResourceResolverImpl
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Analytics events through the app's wrapper reach Firebase Analytics (kept in memory by the test stand-in). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [ShadowFirebaseAnalytics::class])
class AnalyticsWrappersTest {
    private lateinit var app: Application
    private val main = Dispatchers.Main
    /**
     * Dispatchers.Main is passed for all three dispatcher slots the provider takes.
     */
    private val dispatchers = CoroutineDispatcherProvider(main, main, main)

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        // The shadow's lists are static, so events from an earlier test would otherwise still be
        // there.
        ShadowFirebaseAnalytics.names.clear(); ShadowFirebaseAnalytics.params.clear()
    }

    @Test
    fun screenViewReachesFirebaseWithTheMetaDimensions() {
        val service = AnalyticsService(dispatchers, FirebaseAnalyticsManager(StationResourceResolverImpl(), app))
        // Expected mapping, traced: nav_context news and local become section_name and
        // subsection_name. Type "article" arrives upper-cased as ARTICLE, and collections_primary,
        // which this Meta does not set, reads "undefined".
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
        // A null Meta is expected to produce no Firebase event at all, not an event with empty
        // fields.
        AnalyticsService(dispatchers, FirebaseAnalyticsManager(StationResourceResolverImpl(), app)).sendScreenView(null, "x", null, null)
        assertEquals(emptyList<String>(), ShadowFirebaseAnalytics.names)
    }
}
