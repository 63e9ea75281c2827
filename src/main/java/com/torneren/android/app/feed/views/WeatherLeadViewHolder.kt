/*
 * Binds one weather lead card in the feed list: location, current conditions, a four-row day-part
 * outlook and a set of detail rows that expand and collapse. The adapter creates holders through
 * create and calls setupView on each bind, which stores the unit and then fills every view from
 * it. The expanded flag belongs to the holder, not to the unit, so a recycled holder keeps its
 * expanded or collapsed state across binds. setGroupsVisibility animates the detail rows and keeps
 * the show more button in step, while the click and accessibility objects hold a reference back to
 * this holder and act on it.
 */
package com.torneren.android.app.feed.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.button.MaterialButton
import com.elnefen.android.hub.androidutils.miscellaneous.setVisible
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.model.unit.WeatherDayPart
import com.elnefen.magnumapi.network.model.unit.WeatherLeadUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.databinding.UnitWeatherLeadBinding
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.utils.HtvDateUtils
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.kotlinextensions.getFormattedChancePrecip
import com.torneren.android.app.utils.kotlinextensions.getFormattedTempInF
import com.torneren.android.app.utils.preferences.WeatherPreferences
import com.torneren.android.utils.support.setOnFeedClickListener
import torneren.android.feature_common.R
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.Navigator
import net.sydalor.android.dispatch6.DispatchingFunction1
import net.sydalor.android.viewactions.WeatherHomeClickListener
import net.sydalor.android.viewactions.WeatherLeadAccessibilityCommand
import net.sydalor.android.viewactions.WeatherLeadClickListener
import net.sydalor.android.viewactions.WeatherLeadNavigationAction
import net.sydalor.android.viewactions.WeatherLeadScrollAction
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WeatherLeadViewHolder(
    internal val binding: UnitWeatherLeadBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    val appContext: Context get() = itemView.context
    /**
     * Written by setGroupsVisibility and read back at the end of setupView, so each bind reapplies
     * the last state instead of resetting to collapsed.
     */
    var expanded = false
    var isAnimationHappening = false

    // Ids of the views shown or hidden by the show more / show less button
    private val groupIds: Array<Int> by lazy {
        arrayOf(binding.humidityRow.id, binding.windRow.id, binding.sunriseRow.id, binding.sunsetRow.id,
            binding.recordHighRow.id, binding.recordLowRow.id)
    }

    /**
     * Koin resolves this lazily on first access; setupView makes its own inject call rather than
     * reading this property.
     */
    private val weatherPreferences by inject<WeatherPreferences>()
    internal val navigator: Lazy<INavigator> = inject<INavigator>()
    private val appConfigManager by inject<AppConfigManager>()
    private val weatherDrawableResolver by inject<WeatherDrawableResolver>()
    var weatherData: FullWeather.BodyResponse? = null

    /**
     * Set only by setupView, so hasClosings and bindDayRow throw if they run before the first
     * bind.
     */
    private lateinit var wlUnit: WeatherLeadUnit

    /**
     * Ids returned by addAccessibilityAction, kept so a later bind can remove an action whose
     * count has dropped to zero; View.NO_ID means no action is registered.
     */
    private var alertsActionId = View.NO_ID
    private var closingsActionId = View.NO_ID

    init {
        binding.showMoreLessBt.setAccessibilityDelegate(WeatherLeadViewHolderSetupAccessibilityClosure(this))
        binding.weatherLeadWillItRainRoot.setOnClickListener(WeatherLeadClickListener(this, 1))
    }

    /**
     * Both conditions must hold: a missing app config counts as disabled, so closings stay hidden
     * until the flag is present and true, even if the unit reports closings.
     */
    fun hasClosings(): Boolean {
        val isFeatureFlagEnabled = appConfigManager.appConfig?.closings_enabled ?: false
        return isFeatureFlagEnabled && wlUnit.closings > 0
    }

    /**
     * Both branches clone the layout's current constraints, so only the visibility of the ids in
     * groupIds changes and every other constraint is kept.
     */
    fun setGroupsVisibility(expandedGroups: Boolean) {
        expanded = expandedGroups

        val constraintSet: ConstraintSet
        if (expandedGroups) {
            constraintSet = ConstraintSet().apply {
                clone(binding.constraintLayout)
                for (id in groupIds) {
                    setVisibility(id, View.VISIBLE)
                }
            }
        } else {
            constraintSet = ConstraintSet().apply {
                clone(binding.constraintLayout)
                for (id in groupIds) {
                    setVisibility(id, View.GONE)
                }
            }
        }

        // Expanding takes longer than collapsing: 425 ms to reveal rows versus 125 ms to hide
        // them.
        val animDuration = if (expandedGroups) 425L else 125L

        val autoTransition = AutoTransition().apply {
            duration = animDuration
            addListener(WeatherLeadViewHolderSetGroupsVisibilityClosure(this@WeatherLeadViewHolder, expandedGroups))
        }

        // beginDelayedTransition has to run before applyTo, because it records the current layout
        // as the start state; applying the constraint set first would make the change jump with no
        // animation.
        TransitionManager.beginDelayedTransition(binding.constraintLayout, autoTransition)
        constraintSet.applyTo(binding.constraintLayout)

        // Reads the expanded field just set above, so the button label and icon always match the
        // state that was applied.
        setupShowMoreButton(binding.showMoreLessBt, expanded)
    }

    // The Today row is hidden once the hour has passed, the Tomorrow Night row is only shown after it.
    fun bindDayRow(
        part: WeatherDayPart,
        isAfterHour: Boolean?,
        row: ViewGroup,
        labelTv: TextView,
        iconImg: ImageView,
        tempTv: TextView,
        precipTv: TextView
    ) {
        // If several outlook entries share this day part, the first one wins; if none match, the
        // row is hidden and its child views keep whatever they showed before.
        val item = wlUnit.miniOutlook.firstOrNull { it.dayPart == part }
        // Example: with isAfterHour = true, Today is hidden and Tonight, Tomorrow and Tomorrow
        // Night are shown; with false, Tomorrow Night is hidden and the other three are shown. A
        // null isAfterHour (no time zone) hides all four rows.
        row.setVisible(
            item != null && isAfterHour != null &&
                (part != WeatherDayPart.TODAY || !isAfterHour) &&
                (part != WeatherDayPart.TOMORROW_NIGHT || isAfterHour)
        )
        if (item != null) {
            val context = labelTv.context
            iconImg.setImageResource(weatherDrawableResolver.getWeatherIconDrawableResId(item.icon))
            iconImg.contentDescription = context.getString(weatherDrawableResolver.getWeatherIconAccessibilityText(item.icon))
            tempTv.text = item.temp.getFormattedTempInF(context)
            val precip = item.chancePrecip.getFormattedChancePrecip(context)
            precipTv.text = precip
            // A null formatted value is read out as "unknown", while the visible text is simply
            // left null.
            precipTv.contentDescription = appContext.getString(R.string.weather_precip_chance_desc, precip ?: "unknown")
        }
    }

    fun setupView(wlUnit: WeatherLeadUnit, activity: HTVActivity, shouldDisplayBlackBackground: Boolean, feedDistance: Int, adapter: FeedListAdapter) {
        this.wlUnit = wlUnit
        weatherData = adapter.weatherData

        if (shouldDisplayBlackBackground) {
            binding.backgroundIv.setImageResource(com.torneren.android.app.R.drawable.shape_rounded_rec_black_transparent_10)
            binding.backgroundIv.alpha = 1F
        }

        // Blank parts are dropped before joining. For example, city "Austin" with state "TX" gives
        // "Austin, TX", and a blank state gives just "Austin" with no trailing comma.
        val locationName =
            listOf(wlUnit.city, wlUnit.state).filter { it.isNotBlank() }.joinToString(", ")
        binding.topContainer.locationTv.text = locationName
        binding.topContainer.currentZipTv.text = wlUnit.zip

        val temp = wlUnit.temp
        // A missing temperature shows "?" instead of being left empty.
        binding.topContainer.wlCurrentTempValueTv.text = temp?.toString() ?: "?"

        val weatherDrawableId = weatherDrawableResolver.getWeatherIconDrawableResId(wlUnit.icon)
        binding.topContainer.currentWeatherConditionsIconImg.setImageResource(weatherDrawableId)

        binding.feelsLikeValueTv.text = appContext.resources.getString(
            R.string.weather_temp_f,
            wlUnit.feelsLike?.toString() ?: "?"
        )

        binding.weatherConditionTv.text = wlUnit.conditions

        val chancePrecip = wlUnit.chancePrecip
        // Formatting only runs when a value exists; a missing chance shows "?" on screen and is
        // spoken as "unknown".
        val chancePrecipStr = chancePrecip?.let { it.getFormattedChancePrecip(appContext) }
        val formattedStr = chancePrecipStr ?: "?"
        binding.weatherLeadChancePrecipTv.text = formattedStr
        binding.weatherLeadChancePrecipTv.contentDescription =
            appContext.getString(R.string.weather_precip_chance_desc, chancePrecipStr ?: "unknown")

        val hasAlerts = wlUnit.alerts > 0
        val hasClosings = hasClosings()
        // Builds a single spoken summary for the top container. Lines are built with newlines and
        // then joined by replacing each newline with ", ". For example, location "Austin, TX", zip
        // 78701, 2 alerts and 3 closings become "Austin, TX, 78701, <temperature text>, 2 <alerts
        // label>, 3 <closings label>".
        val descriptionSb = StringBuilder().apply {
            append("${binding.topContainer.locationTv.text}, ${wlUnit.zip}\n")

            val tempStr = wlUnit.temp?.toString()
            if (!tempStr.isNullOrBlank())
                appendLine(appContext.getString(R.string.weather_degrees_fahrenheit_desc, tempStr))

            if (hasAlerts) {
                val alertsStr = appContext.getString(R.string.weather_lead_alerts_bt_txt)
                appendLine("${wlUnit.alerts} $alertsStr")
            }

            if (hasClosings) {
                val closingsStr = appContext.getString(R.string.weather_lead_closings_bt_txt)
                append("${wlUnit.closings} $closingsStr")
            }
        }.toString().replace("\n", ", ")
        binding.topContainer.root.contentDescription = descriptionSb

        // A new action is added on every bind that has alerts, and its id overwrites the stored
        // one. The stored id is used only to remove the action once alerts drop to zero.
        if (hasAlerts) {
            alertsActionId = ViewCompat.addAccessibilityAction(
                binding.topContainer.root,
                appContext.getString(R.string.weather_lead_alerts_bt_txt),
                WeatherLeadAccessibilityCommand(this, 0)
            )
        } else if (alertsActionId != View.NO_ID) {
            ViewCompat.removeAccessibilityAction(binding.topContainer.root, alertsActionId)
            alertsActionId = View.NO_ID
        }

        if (hasClosings) {
            closingsActionId = ViewCompat.addAccessibilityAction(
                binding.topContainer.root,
                appContext.getString(R.string.weather_lead_closings_bt_txt),
                WeatherLeadAccessibilityCommand(this, 1)
            )
        } else if (closingsActionId != View.NO_ID) {
            ViewCompat.removeAccessibilityAction(binding.topContainer.root, closingsActionId)
            closingsActionId = View.NO_ID
        }

        // These two actions are added on every bind and no removal step exists for them in this
        // method.
        ViewCompat.addAccessibilityAction(
            binding.topContainer.root,
            appContext.getString(R.string.weather_change_zip_btn_desc),
            WeatherLeadAccessibilityCommand(this, 2)
        )

        ViewCompat.addAccessibilityAction(
            binding.topContainer.root,
            appContext.getString(R.string.weather_current_loc_btn_desc),
            WeatherLeadAccessibilityCommand(this, 3)
        )

        // A missing weather body or a missing field becomes an empty string, which hides the whole
        // row.
        val whenItWillRainStr = weatherData?.current?.when_will_it_rain ?: ""
        binding.weatherLeadWillItRainRoot.setVisible(whenItWillRainStr.isNotBlank())
        binding.weatherLeadWillItRainTV.text = whenItWillRainStr

        val weatherPreferences = inject<WeatherPreferences>().value
        // The bell shows as on if at least one of the three notification preferences is enabled;
        // the same result picks the word used in the icon's spoken description.
        val somethingEnabled = weatherPreferences.run {
            isFollowMeEnabled ||
            isStormApproachingEnabled ||
            isLightningNearbyEnabled
        }
        val iconResId = if (somethingEnabled) com.torneren.android.app.R.drawable.vector_bell_on else com.torneren.android.app.R.drawable.vector_bell_off
        binding.weatherLeadWillItRainIV.setImageResource(iconResId)
        val enableDisableValue = if (somethingEnabled) "enabled" else "not enabled"
        val contentDescriptionStr = appContext.getString(R.string.weather_lead_when_will_rain_icon_desc, enableDisableValue)
        binding.weatherLeadWillItRainIV.contentDescription = contentDescriptionStr

        // Stays null when the unit has no tz_long value, and bindDayRow then hides every day-part
        // row.
        val isAfterHour = wlUnit.tz_long?.let { HtvDateUtils.checkIfIsAfterHour(17, it) }

        bindDayRow(WeatherDayPart.TODAY, isAfterHour, binding.todayRow, binding.todayLabelTv,
            binding.todayConditionsImg, binding.todayConditionTempTv, binding.todayChancePrecipTv)
        bindDayRow(WeatherDayPart.TONIGHT, isAfterHour, binding.tonightRow, binding.tonightLabelTv,
            binding.tonightConditionsImg, binding.tonightConditionTempTv, binding.tonightChancePrecipTv)
        bindDayRow(WeatherDayPart.TOMORROW, isAfterHour, binding.tomorrowRow, binding.tomorrowLabelTv,
            binding.tomorrowConditionsImg, binding.tomorrowConditionTempTv, binding.tomorrowChancePrecipTv)
        bindDayRow(WeatherDayPart.TOMORROW_NIGHT, isAfterHour, binding.tomorrowNightRow, binding.tomorrowNightLabelTv,
            binding.tomorrowNightConditionsImg, binding.tomorrowNightConditionTempTv, binding.tomorrowNightChancePrecipTv)

        val windDirection = wlUnit.windDirection
        val windSpeed = wlUnit.windSpeed

        // Checked in order: a blank or missing direction shows "?"; a direction with no speed
        // shows an empty string; otherwise both go into the format string and the result is
        // trimmed.
        binding.windConditionTv.text =
            when {
                windDirection.isNullOrBlank() -> "?"
                windSpeed == null -> ""
                else -> {
                    itemView.resources.getString(R.string.weather_lead_wind_text)
                        .format(windDirection, windSpeed)
                        .trim()
                }
            }

        // toInt drops any fractional part, so a humidity of 64.8 would be shown as 64.
        binding.humidityConditionTv.text = wlUnit.humidity?.let { humidity ->
            itemView.resources.getString(R.string.weather_lead_humidity_percent).format(humidity.toInt())
        } ?: "?"

        binding.sunriseConditionTv.text = wlUnit.sunrise ?: "?"
        binding.sunsetConditionTv.text = wlUnit.sunset ?: "?"

        binding.recordHighConditionTv.text = wlUnit.recordHigh?.getFormattedTempInF(appContext) ?: "?"
        binding.recordLowConditionTv.text = wlUnit.recordLow?.getFormattedTempInF(appContext) ?: "?"

        val meta = activity.meta
        val appConfig = appConfigManager.appConfig

        val alertsCountTv = binding.topContainer.alertsCountTv
        // Unlike closings, this count is not gated by a feature flag. The else branch clears the
        // click listener so a recycled view cannot keep a handler from an earlier unit.
        if (wlUnit.alerts > 0) {
            alertsCountTv.visibility = View.VISIBLE
            alertsCountTv.text = String.format(alertsCountTv.context.getString(R.string.weather_alerts_count), wlUnit.alerts)
            alertsCountTv.setOnFeedClickListener(
                feedDistance = feedDistance,
                meta = meta,
                onClickAction = WeatherLeadNavigationAction(this, alertsCountTv, 0)
            )
        } else {
            alertsCountTv.visibility = View.GONE
            alertsCountTv.setOnClickListener(null)
        }

        val closingsCountTv = binding.topContainer.closingsCountTv
        // Uses the same feature-flag check that decided the closings accessibility action, so the
        // badge and the action appear together.
        if (this.hasClosings()) {
            closingsCountTv.visibility = View.VISIBLE
            closingsCountTv.text = String.format(closingsCountTv.context.getString(R.string.weather_closings_count), wlUnit.closings)
            closingsCountTv.setOnFeedClickListener(
                feedDistance = feedDistance,
                meta = meta,
                onClickAction = WeatherLeadNavigationAction(this, closingsCountTv, 1)
            )
        } else {
            closingsCountTv.visibility = View.GONE
            closingsCountTv.setOnClickListener(null)
        }

        binding.topContainer.locateMeBt.setOnClickListener(WeatherHomeClickListener(adapter, 3))

        binding.topContainer.changeLocationBt.setOnClickListener(WeatherHomeClickListener(adapter, 2))

        // Each tap builds a new scroll action from the adapter captured at bind time.
        binding.hourlyBt.setOnFeedClickListener(
            feedDistance = feedDistance,
            meta = meta,
            onClickAction = { WeatherLeadScrollAction(adapter, 0).invoke() }
        )

        binding.tenDayBt.setOnFeedClickListener(
            feedDistance = feedDistance,
            meta = meta,
            onClickAction = { WeatherLeadScrollAction(adapter, 1).invoke() }
        )

        binding.weekendBt.setOnFeedClickListener(
            feedDistance = feedDistance,
            meta = meta,
            onClickAction = { WeatherLeadScrollAction(adapter, 2).invoke() }
        )

        binding.viewInteractiveRadarTxt.setOnFeedClickListener(
            feedDistance = feedDistance,
            meta = meta,
            onClickAction = { Navigator.startInteractiveRadar(appContext, appConfig?.menu, wlUnit.radarUrl) }
        )

        binding.showMoreLessBt.setOnClickListener(WeatherLeadClickListener(this, 0))

        // Passes the adapter position at bind time, so the sponsor slot is set up for the row this
        // holder currently shows.
        adapter.setupSponsorAd(
            bindingAdapterPosition,
            binding.topContainer.sponsorAdContainer,
            { DispatchingFunction1(this, 27).invoke(it) }
        )

        // Runs as the last step so the detail rows and the button reflect the stored expanded
        // state; this starts a transition on every bind.
        setGroupsVisibility(expanded)
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView attaches item views itself; passing the
         * parent still gives the root view the correct layout params.
         */
        fun create(parent: ViewGroup): WeatherLeadViewHolder {
            val binding = UnitWeatherLeadBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

            return WeatherLeadViewHolder(binding)
        }

        /**
         * Lives in the companion object so it can be called without a holder instance. The label
         * describes what the next tap will do: when expanded it shows the show-less text, its
         * description and an up arrow, and when collapsed it shows the show-more text and a down
         * arrow.
         */
        fun setupShowMoreButton(button: MaterialButton, expanded: Boolean) {
            val textId = if (expanded) R.string.weather_lead_show_less_bt
            else R.string.weather_lead_show_more_bt

            val btnDescId =
                if (expanded) R.string.weather_show_less_btn_desc
                else R.string.weather_show_more_btn_desc
            button.text = button.resources.getString(textId)
            button.contentDescription = button.resources.getString(btnDescId)

            val iconId = if (expanded) com.torneren.android.app.R.drawable.vector_arrow_up else com.torneren.android.app.R.drawable.vector_arrow_down
            button.setIconResource(iconId)
        }
    }
}
