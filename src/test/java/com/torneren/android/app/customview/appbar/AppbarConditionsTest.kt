package com.torneren.android.app.customview.appbar

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.model.content.AlertBarData
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.data.HeaderAlertsData
import com.elnefen.magnumapi.network.model.type.WeatherIconType
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.support.events.postStickyEvent
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.StationResourceResolverImpl
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherDrawableResolverImpl
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.preferences.AppPreferencesStorage
import com.torneren.android.app.utils.preferences.WeatherIconPreferences
import com.torneren.android.app.support.events.HTVEventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import torneren.android.feature_common.R

/** The app bar shows the header's current conditions and alert count once the header event is posted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppbarConditionsTest {

    @Before
    fun setUp() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single<WeatherDrawableResolver> { WeatherDrawableResolverImpl() }
                single<WeatherIconResourceStore> { WeatherIconPreferences(AppPreferencesStorage(androidContext())) }
                single<StationResourceResolver> { StationResourceResolverImpl() }
            })
        }
    }

    @After
    fun tearDown() {
        HTVEventBus.default.removeAllStickyEvents()
        stopKoin()
    }

    private fun header(temp: Int, alerts: Int) = HeaderAlertsData(
        AlertBarData(List(alerts) { NewsAlert(title = "Alert $it", dest = "weather", count = 1) }, 60),
        SimpleWeather("Town", "ST", "12345", "EST", "America/New_York", null,
            SimpleWeather.Current(WeatherIconType.chancerain, "", temp, temp - 2), null, 0),
        null
    )

    @Test
    fun appBarShowsCurrentConditionsFromTheHeaderEvent() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        val appbar = LayoutInflater.from(activity).inflate(R.layout.appbar_main, null) as HTVMainAppbar
        activity.setContentView(appbar)
        activity.lifecycle.addObserver(appbar)

        Any().postStickyEvent(HeaderDataUpdatedEvent(header(temp = 72, alerts = 2)))

        assertEquals("72 \u00B0", appbar.binding.mainAppbarForecastTempTV.text.toString())
        assertEquals("2", appbar.binding.mainAppbarAlertsCountTV.text.toString())

        // a newer header replaces the shown conditions
        Any().postStickyEvent(HeaderDataUpdatedEvent(header(temp = 55, alerts = 0)))
        assertEquals("55 \u00B0", appbar.binding.mainAppbarForecastTempTV.text.toString())
        assertEquals("No alerts", appbar.binding.mainAppbarAlertsCountTV.contentDescription.toString())
        controller.pause().stop().destroy()
    }
}
