/*
 * A toolbar that shows the current temperature and weather icon as a button, plus an alert count
 * that can open a dropdown on an ActionbarTray. Its data arrives through a sticky
 * HeaderDataUpdatedEvent, which is delivered on the main thread while the view is registered
 * between onStart and onStop, so a lifecycle owner must add it as an observer. The binding is set
 * in onFinishInflate, and displayActionbarAlerts must supply a tray before expanding or collapsing
 * has any effect. Dropdown state is kept for each instance and copied into companion fields, so
 * another appbar instance can restore the same state on resume.
 */
package com.torneren.android.app.customview.appbar

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elnefen.magnumapi.network.dewy.SimpleWeather
import com.elnefen.magnumapi.network.model.content.NewsAlert
import com.elnefen.magnumapi.network.model.data.NowcastData
import com.torneren.android.app.ads_analytics.IAnalyticsService
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsDimension
import com.torneren.android.app.ads_analytics.firebase.FirebaseAnalyticsManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.support.events.HeaderDataUpdatedEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.WeatherIconResourceStore
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import torneren.android.feature_common.databinding.AppbarMainBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class HTVMainAppbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                              @Suppress("RedundantDefaultArgs")
                                              defStyleAttr: Int = R.attr.toolbarStyle) :
        Toolbar(context, attrs, defStyleAttr), DefaultLifecycleObserver, KoinComponent {

    /**
     * These fields live on the class, not on an instance, so all appbars in the process read and
     * write the same values.
     */
    companion object {
        // dropdown state shared across appbar instances: 0 = collapsed, 1 = expanded
        @JvmField
        var globalDropdownState = 0
        /**
         * Stays true until any instance expands the alerts; after that, newly arriving alerts only
         * update the counter and do not open the dropdown.
         */
        @JvmField
        var autoExpandAlerts: Boolean = true
    }

    lateinit var binding: AppbarMainBinding
    /**
     * Null until displayActionbarAlerts runs; while it is null, expandAlerts and collapseAlerts
     * log a warning and return without changing state.
     */
    private var actionbarTray : ActionbarTray? = null
    // 0 = collapsed, 1 = expanded
    private var alertsDropdownState: Int = 0
    /**
     * When true, onResume skips copying the shared dropdown state into this instance.
     */
    var shouldDropdownStartCollapsed: Boolean = false
    var htvActivity: HTVActivity? = null
    /**
     * The last* fields hold the previous event's values so that unchanged data does not redraw the
     * views.
     */
    var lastAlerts : Array<NewsAlert>? = null
    var lastWeather : SimpleWeather? = null
    var lastNowcast : NowcastData? = null


    private val firebaseAnalyticsManager : FirebaseAnalyticsManager by inject()
    private val analyticsService: IAnalyticsService by inject()
    private val navigator: INavigator by inject()
    private val stationResourceResolver: StationResourceResolver by inject()
    private val weatherDrawableResolver: WeatherDrawableResolver by inject()
    private val weatherIconResourceStore: WeatherIconResourceStore by inject()

    /**
     * When false, a weather click sends no analytics event and does not navigate.
     */
    var weatherClickEnabled: Boolean = true

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Because binding is lateinit, any access before inflation finishes throws
        // UninitializedPropertyAccessException.
        binding = AppbarMainBinding.bind(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // The event is sticky, so the latest header data is delivered right after registering.
        registerToEventBus()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        unregisterFromEventBus()
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // restore the dropdown state shared across appbar instances
        if (!shouldDropdownStartCollapsed
            && globalDropdownState != alertsDropdownState) {
            if (globalDropdownState == 1) {
                expandAlerts()
            } else if (globalDropdownState == 0) {
                collapseAlerts()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onHeaderDataUpdatedEvent(event: HeaderDataUpdatedEvent) {
        logEventReceived(event)

        val newAlerts = event.headerData.alertbar.alerts.toTypedArray()

        // contentEquals compares element by element, and a null lastAlerts never equals an array,
        // so the first event always updates the counter, even for an empty list.
        if (!newAlerts.contentEquals(lastAlerts)) {
            lastAlerts = newAlerts

            binding.mainAppbarAlertsCountTV.text = "${newAlerts.size}"
            binding.mainAppbarAlertsCountTV.contentDescription = if (newAlerts.isEmpty()) "No alerts" else "${newAlerts.size} alerts"
            // Without a tray, only the counter changes, yet lastAlerts is still recorded, so the
            // same alerts are not pushed to a tray attached later unless they change.
            actionbarTray?.let { tray ->
                tray.updateAlertsData(newAlerts)
                // For example, two new alerts with autoExpandAlerts still true open the dropdown,
                // while an empty list collapses it whatever the flag is.
                if (newAlerts.isNotEmpty() && autoExpandAlerts) {
                    expandAlerts()
                } else if (newAlerts.isEmpty()) {
                    collapseAlerts()
                }
            }
        }


        val weather = event.headerData.weather
        // A null weather keeps the previous display; equality uses equals, not identity.
        if (weather != null && weather != lastWeather) { // only update the UI for new weather
            lastWeather = weather

            // A temp_f of 72 gives the text "72 °".
            val tempStr = "${weather.current.temp_f} \u00B0"
            binding.mainAppbarForecastTempTV.text = tempStr

            val iconResId = weatherDrawableResolver.findWeatherIconInWeatherIconGroup(weather.current.icon_name)
            weatherIconResourceStore.weatherIconResId = iconResId

            val iconDrawableResId = weatherDrawableResolver.getWeatherIconDrawableResId(weather.current.icon_name)
            binding.mainAppbarForecastIcon.setImageResource(iconDrawableResId)

            val stringRes = weatherDrawableResolver.getWeatherIconAccessibilityText(weather.current.icon_name)
            val weatherIconDesc = context.getString(stringRes)
            binding.mainAppbarForecastBt.contentDescription = "${context.getString(torneren.android.feature_common.R.string.appbar_weather_desc)}: $weatherIconDesc: $tempStr"

            // A new listener replaces the previous one each time the weather changes.
            binding.mainAppbarForecastBt.setOnClickListener(WeatherClickListener())
        }

        val nowcastData = event.headerData.nowcast
        // The nowcast is pushed when a non-null value differs from the last one, or when it
        // becomes null after having a value, which clears the tray; two nulls in a row skip the
        // update.
        if ((nowcastData != null || lastNowcast != null) // both cannot be null for any update
            && (nowcastData == null || nowcastData != lastNowcast) ) {
            lastNowcast = nowcastData
            actionbarTray?.updateNowcast(lastNowcast)
        }

    }

    internal fun onWeatherIconClick() {
        if (weatherClickEnabled) {
            firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserInteractedWithWeatherIcon())

            navigator.startWeatherActivity(context)
        }
    }

    internal fun onAlertIconClick() {
        val eventProperties = Bundle()
        eventProperties.putString(FirebaseAnalyticsDimension.EventCategory.name, "Header Nav")
        eventProperties.putString(FirebaseAnalyticsDimension.EventAction.name, "Alert Icon")
        firebaseAnalyticsManager.sendEvent(FirebaseEvent.UserInteractedWithAlertIcon(eventProperties))

        // An expanded dropdown collapses; a collapsed one opens only when there is at least one
        // alert; otherwise the click sends analytics only.
        when {
            alertsDropdownState == 1 -> collapseAlerts()
            lastAlerts?.isNotEmpty() == true -> expandAlerts()
        }
    }

    /**
     * Call this before expandAlerts or collapseAlerts can work; it also shows the forecast button
     * and the alerts area.
     */
    fun displayActionbarAlerts(actionbarTray: ActionbarTray) {
        this.actionbarTray = actionbarTray

        binding.mainAppbarForecastBt.visibility = View.VISIBLE
        binding.mainAppbarAlertsView.visibility = View.VISIBLE

        binding.mainAppbarAlertsIconIV.setOnClickListener(AlertClickListener())
    }

    fun displayStationLogo() {
        // The drawable id comes from the station resource resolver.
        val logo = ContextCompat.getDrawable(context, stationResourceResolver.appbarLogoDrawableResId)
        binding.appbarLogoIV.setImageDrawable(logo)
    }

    fun setAppbarTitle(title: String) {
        binding.appbarTitleTV.text = title
        binding.appbarTitleTV.visibility = View.VISIBLE
    }

    fun hideLogo() {
        binding.appbarLogoIV.visibility = View.GONE
    }

    inner class AlertClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            onAlertIconClick()
        }
    }

    inner class WeatherClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            onWeatherIconClick()
        }
    }

    /**
     * Does nothing unless a tray exists and this instance is expanded; it resets both this
     * instance's state and the shared state to 0.
     */
    fun collapseAlerts() {
        if (actionbarTray == null) {
            Timber.tag(LOG_TAG).w("trying to hide alerts dropdown with no tray")
            return
        } else if (alertsDropdownState != 1) {
            return
        }

        binding.mainAppbarAlertsIconIV.contentDescription = "${resources.getString(torneren.android.feature_common.R.string.appbar_alerts_desc)} collapsed"
        binding.mainAppbarAlertsCaret.visibility = View.INVISIBLE
        binding.mainAppbarAlertsCountTV.visibility = View.VISIBLE

        actionbarTray?.hideDropdown()

        alertsDropdownState = 0
        globalDropdownState = 0
    }

    /**
     * Does nothing without a tray or when already expanded; it sets both states to 1 and turns off
     * auto-expansion for every instance.
     */
    fun expandAlerts() {
        if (actionbarTray == null) {
            Timber.tag(LOG_TAG).w("trying to show alerts dropdown with no tray")
            return
        } else if (alertsDropdownState == 1) {
            return
        }

        binding.mainAppbarAlertsIconIV.contentDescription = "${resources.getString(torneren.android.feature_common.R.string.appbar_alerts_desc)} expanded"
        binding.mainAppbarAlertsCaret.visibility = View.VISIBLE
        binding.mainAppbarAlertsCountTV.visibility = View.INVISIBLE

        actionbarTray?.showDropdown()

        alertsDropdownState = 1
        globalDropdownState = 1
        autoExpandAlerts = false

    }

}
