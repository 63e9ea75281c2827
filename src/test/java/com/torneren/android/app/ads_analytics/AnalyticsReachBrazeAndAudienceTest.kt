package com.torneren.android.app.ads_analytics

import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.ShadowDeviceServices
import testutil.StoredConfigApplication

/**
 * Analytics through the app's wrappers as Koin gives them (the Application started them): an event
 * reaches Braze's own event store, and an article page reaches the audience SDK (Welredor).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StoredConfigApplication::class, shadows = [ShadowDeviceServices.AdId::class])
class AnalyticsReachBrazeAndAudienceTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun anEventReachesBraze() {
        GlobalContext.get().get<BrazeAnalytics>().checkedWeatherAlerts()
        // Braze queues events in its own data store until its next data flush to Braze's servers
        val store = File(RuntimeEnvironment.getApplication().filesDir, "datastore")
        val deadline = System.currentTimeMillis() + 30_000
        fun stored() = store.listFiles { f -> f.name.startsWith("com.braze.events.") }.orEmpty()
            .filter { it.readBytes().decodeToString().contains("Category_weather_alerts") }
        while (stored().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        assertEquals(1, stored().size)
    }

    @Test
    fun anArticlePageReachesTheAudienceSdk() {
        val audience = GlobalContext.get().get<IWelredorManager>()
        // null unless the SDK was built at start (workspace and key from res) and took the page
        val page = runBlocking { audience.createPageTracker(WelredorArticleData("wxyz", "42", "Storm warning"), null, null, null) }
        assertNotNull(page)
    }
}
