/*
 * Fills the feed's weather home card from a WeatherHomeUnit: location, temperature, conditions and
 * precipitation text, a spoken summary with custom accessibility actions, alert and closing
 * counts, a sponsor ad slot, and an optional feature story with author and branding. setupView
 * runs on every bind. It stores the item and activity first, because the rest of the method reads
 * them. Most views get their visibility and listener set on every branch, so a recycled holder
 * does not keep the previous item's state. The navigator, config manager and drawable resolver
 * come from Koin. create inflates the layout that the holder wraps.
 */
package com.torneren.android.app.feed.views

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.elnefen.magnumapi.network.model.unit.WeatherHomeUnit
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.application.appconfig.AppConfigManager
import com.torneren.android.app.databinding.UnitWeatherHomeBinding
import com.torneren.android.app.feed.FeedListAdapter
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.INavigator
import net.sydalor.android.viewactions.WeatherHomeClickListener
import net.sydalor.android.viewactions.WeatherHomeNavigationAction
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.WeatherDrawableResolver
import com.torneren.android.app.utils.displayBranding
import com.torneren.android.app.utils.kotlinextensions.getFormattedChancePrecip
import com.torneren.android.utils.support.setOnFeedClickListener
import torneren.android.feature_common.R as CommonR
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class WeatherHomeViewHolder(
    internal val binding: UnitWeatherHomeBinding
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Both lateinit fields are set at the start of setupView, so reading them before the first
     * bind throws UninitializedPropertyAccessException.
     */
    internal lateinit var currentItem: WeatherHomeUnit
    internal lateinit var activity: HTVActivity
    private val appConfigManager by inject<AppConfigManager>()
    private val weatherDrawableResolver by inject<WeatherDrawableResolver>()
    /**
     * Kept as a Lazy so the navigator is resolved only when a click handler reads value.
     */
    val dependencyLazy: Lazy<INavigator> = inject<INavigator>()
    /**
     * The context is looked up on each access, so it always matches the view's current context.
     */
    private val context get() = itemView.context
    val itemContext: android.content.Context get() = itemView.context
    /**
     * One event instance is shared by every feed click listener on the card, so each clickable
     * part reports the same event.
     */
    private val userClickedHomeWeatherCellEvent = FirebaseEvent.UserClickedHomeWeatherCell()
    /**
     * Holds the IDs returned by addAccessibilityAction so the next bind can remove them. Without
     * this, a recycled holder would pile up duplicate actions.
     */
    private val accessibilityActionIds = mutableListOf<Int>()

    fun setupView(
        whUnit: WeatherHomeUnit,
        activity: HTVActivity,
        feedDistance: Int,
        adapter: FeedListAdapter,
        position: Int
    ) {
        // Assigned first because every later step reads currentItem or activity.
        currentItem = whUnit
        this.activity = activity

        // Inside WeatherActivity the background is a translucent black rounded shape. Elsewhere it
        // follows the current icon's group.
        if (activity is WeatherActivity) {
            binding.backgroundImg.setActualImageResource(R.drawable.shape_rounded_rec_black)
            binding.backgroundImg.alpha = 0.3f
        } else {
            val drawableResId = weatherDrawableResolver.findWeatherIconInWeatherIconGroup(currentItem.icon)
            // A result of 0 means no group matched, and then no image is set.
            if (drawableResId != 0) ImageUtils.setImage(binding.backgroundImg, drawableResId, true)
        }

        // Blank parts are dropped before joining, and the zip follows a space. City "Austin",
        // state "TX", zip "78701" gives "Austin, TX 78701". With a blank state it gives "Austin
        // 78701".
        binding.topContainer.locationTv.text =
            listOf(currentItem.city, currentItem.state)
                .filter { it.isNotBlank() }
                .joinToString(", ") + " " + currentItem.zip
        // A null temperature shows as "?".
        binding.topContainer.whCurrentTempValueTv.text = currentItem.temp?.toString() ?: "?"

        // Current weather conditions icon
        val currentWeatherIcon = weatherDrawableResolver.getWeatherIconDrawableResId(currentItem.icon)
        Timber.tag(LOG_TAG).d("WeatherIcon: Getting resource ID $currentWeatherIcon for icon type ${currentItem.icon}")
        binding.topContainer.currentWeatherConditionsIconImg.setImageResource(currentWeatherIcon)

        // Current temp subtext - Feels Like
        binding.topContainer.whFeelsLikeValueTv.text = String.format(
            context.getString(CommonR.string.weather_temp_f),
            currentItem.feelsLike?.toString() ?: "?"
        )

        // Current conditions text
        binding.topContainer.weatherConditionTv.text = currentItem.conditions

        // Chance of precipitation text
        val chancePrecipText = currentItem.chancePrecip?.let { chancePrecip ->
            chancePrecip.getFormattedChancePrecip(context)
        }
        // The visible text falls back to "?", while the spoken description uses "unknown".
        binding.topContainer.chancePrecipTv.text = chancePrecipText ?: "?"
        binding.topContainer.chancePrecipTv.contentDescription = context.getString(CommonR.string.weather_precip_chance_desc, chancePrecipText ?: "unknown")

        val hasAlerts = currentItem.alerts > 0
        // Closings count only when the config flag is on and the count is positive. This value
        // gates both the spoken summary and the accessibility action.
        val hasClosings = appConfigManager.appConfig?.closings_enabled == true && currentItem.closings > 0

        // Builds one line per fact that has data, in this order: alerts, closings, location,
        // temperature, feels like, conditions, precipitation. Unlike the visible location, the zip
        // here is comma-joined and dropped when blank. For example, 2 alerts and 0 closings make
        // the first line "2 " plus the alerts label.
        val desc = buildString {
            if (hasAlerts) appendLine(
                "${currentItem.alerts} ${context.getString(CommonR.string.weather_lead_alerts_bt_txt)}"
            )
            if (hasClosings) appendLine(
                "${currentItem.closings} ${context.getString(CommonR.string.weather_lead_closings_bt_txt)}"
            )
            // Location
            appendLine("${listOf(currentItem.city, currentItem.state, currentItem.zip)
                .filter { it.isNotBlank() }
                .joinToString(", ")}")
            // Temp info
            currentItem.temp?.toString()?.takeIf { it.isNotBlank() }?.let {
                // A null temperature leaves this line out entirely rather than speaking a
                // placeholder.
                appendLine(context.getString(CommonR.string.weather_degrees_fahrenheit_desc, it))
            }
            //Feels Like
            currentItem.feelsLike?.toString()?.takeIf { it.isNotBlank() }?.let {
                appendLine("${context.getString(CommonR.string.weather_lead_feels_like_txt)} ${context.getString(CommonR.string.weather_degrees_fahrenheit_desc, it)}")
            }
            // Current conditions
            if (currentItem.conditions.isNotBlank())
                appendLine(currentItem.conditions)

            // Chance of precipitation text
            val chanceOfPrec = currentItem.chancePrecip?.let { chancePrecip ->
                chancePrecip.getFormattedChancePrecip(context)
            }
            // The precipitation text is formatted again here, and a blank result adds no line.
            chanceOfPrec?.takeIf { it.isNotBlank() }?.let {
                appendLine(context.getString(CommonR.string.weather_precip_chance_desc, it))
            }

        }
        // Set on the top container's root so screen readers announce the card as a single unit.
        binding.topContainer.root.contentDescription = desc

        // Previous actions are removed before new ones are added, because this holder may have
        // been bound to another item.
        accessibilityActionIds.forEach { ViewCompat.removeAccessibilityAction(binding.topContainer.root, it) }
        accessibilityActionIds.clear()
        if (hasAlerts) {
            // Each action clicks the matching on-screen button, so it runs that button's handler.
            // The alerts action is added only when alerts is above 0, which is also the only case
            // where the button gets a listener.
            accessibilityActionIds += ViewCompat.addAccessibilityAction(
                binding.topContainer.root,
                context.getString(CommonR.string.weather_lead_alerts_bt_txt)
            ) { _, _ -> binding.topContainer.alertsCountTv.performClick() }
        }

        if (hasClosings) {
            accessibilityActionIds += ViewCompat.addAccessibilityAction(
                binding.topContainer.root,
                context.getString(CommonR.string.weather_lead_closings_bt_txt)
            ) { _, _ -> binding.topContainer.closingsCountTv.performClick() }
        }
        // The change-zip and locate-me actions are added on every bind, whatever the data.
        accessibilityActionIds += ViewCompat.addAccessibilityAction(
            binding.topContainer.root,
            context.getString(CommonR.string.weather_change_zip_btn_desc)
        ) { _, _ -> binding.topContainer.changeLocationBt.performClick() }
        accessibilityActionIds += ViewCompat.addAccessibilityAction(
            binding.topContainer.root,
            context.getString(CommonR.string.weather_current_loc_btn_desc)
        ) { _, _ -> binding.topContainer.locateMeBt.performClick() }
        //Make main view clickable
        itemView.setOnFeedClickListener(
            userClickedHomeWeatherCellEvent,
            feedDistance,
            this.activity.meta
        ) { WeatherHomeNavigationAction(this, 0).invoke() }
        // Display alerts/closings buttons
        binding.topContainer.alertsCountTv.apply {
            // Both branches set visibility and the listener, so a recycled holder never shows an
            // old count or keeps an old handler.
            if (currentItem.alerts > 0) {
                visibility = View.VISIBLE
                text = String.format(context.getString(CommonR.string.weather_alerts_count), currentItem.alerts)
                // Tapping the count logs the shared event and opens WeatherActivity.
                setOnFeedClickListener(
                    userClickedHomeWeatherCellEvent,
                    feedDistance,
                    this@WeatherHomeViewHolder.activity.meta
                ) { context.startActivity(Intent(context, WeatherActivity::class.java)) }

            } else {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        binding.topContainer.closingsCountTv.apply {
            // The button reads the closings flag from activity.app.appConfig, while hasClosings
            // reads it from appConfigManager.
            if (this@WeatherHomeViewHolder.activity.app.appConfig?.closings_enabled == true) {
                if (currentItem.closings > 0) {
                    visibility = View.VISIBLE
                    text = String.format(context.getString(CommonR.string.weather_closings_count), currentItem.closings)
                    setOnFeedClickListener(
                        userClickedHomeWeatherCellEvent,
                        feedDistance,
                        this@WeatherHomeViewHolder.activity.meta
                    ) { context.startActivity(Intent(context, WeatherActivity::class.java)) }
                } else {
                    visibility = View.GONE
                    setOnClickListener(null)
                }
            } else {
                visibility = View.GONE
                setOnClickListener(null)
            }
        }

        // The two buttons get the same listener type and differ only in the integer passed to it.
        binding.topContainer.apply {
            // Location button
            locateMeBt.setOnClickListener(WeatherHomeClickListener(adapter, 0))
            // Change Zip button
            changeLocationBt.setOnClickListener(WeatherHomeClickListener(adapter, 1))
        }

        // The radar text uses the navigation action with 1, while the whole card uses 0.
        binding.viewInteractiveRadarTxt.setOnFeedClickListener(
            userClickedHomeWeatherCellEvent,
            feedDistance,
            this.activity.meta
        ) { WeatherHomeNavigationAction(this, 1).invoke() }

        // The container becomes visible only when the adapter invokes the callback for this
        // position.
        adapter.setupSponsorAd(
            position,
            binding.topContainer.sponsorAdContainer
        ) { binding.topContainer.sponsorAdContainer.visibility = View.VISIBLE }

        // Setup feature story
        val feature = currentItem.feature
        // The story appears only when a feature exists and its title is not blank. Otherwise the
        // whole block is hidden.
        if (feature != null && !feature.title.isNullOrBlank()) {
            binding.featureStory.root.visibility = View.VISIBLE
            binding.featureStory.featureTitle.text = feature.title
            binding.featureStory.featureTitle.setOnFeedClickListener(
                userClickedHomeWeatherCellEvent,
                feedDistance,
                this.activity.meta
            ) { dependencyLazy.value.startBrowseDetailActivity(this.activity, feature) }

            // Share button
            binding.featureStory.shareButtonContainer.setup(
                feature,
                feature.title,
                feature.type,
                null
            )

            // Author Info
            val author = feature.author
            // With no author the author row is hidden, and its earlier listeners are not touched.
            if (author == null) {
                binding.featureStory.authorInfo.visibility = View.GONE
            } else {
                // A single listener instance is shared by the name, overlay and image, so all
                // three open the same author detail.
                val clickListener = author?.let { authorStub ->
                    View.OnClickListener { dependencyLazy.value.startAuthorDetailActivity(this.activity, authorStub) }
                }
                binding.featureStory.authorInfo.visibility = View.VISIBLE
                // A null author name is formatted as an empty string.
                binding.featureStory.authorNameTv.text =
                    String.format(context.getString(CommonR.string.by_author), author?.name ?: "")
                binding.featureStory.authorNameTv.setOnClickListener(clickListener)
                binding.featureStory.authorOverlay.contentDescription =
                    String.format(context.getString(CommonR.string.content_by_author), author?.name ?: "")
                binding.featureStory.authorOverlay.setOnClickListener(clickListener)

                ImageUtils.setImage(binding.featureStory.authorImage, author?.img)
                binding.featureStory.authorImage.setOnClickListener(clickListener)
            }
        } else {
            binding.featureStory.root.visibility = View.GONE
        }

        // Display branding if it's available
        val brandingInfo = feature?.branding
        // Called even when feature is null, in which case it receives null branding.
        displayBranding(
            brandingInfo,
            binding.featureStory.weatherBrandingText,
            binding.featureStory.weatherBrandingLogo,
            true
        )

        // The logo opens the same feature detail as the title. The activity is copied into a local
        // before the click handler captures it.
        feature?.let {
            val brandingActivity = this@WeatherHomeViewHolder.activity
            // Set up click listener for the branding logo
            binding.featureStory.weatherBrandingLogo.apply {
                // Without branding text, the description uses an empty string.
                contentDescription = this@WeatherHomeViewHolder.context.getString(
                    CommonR.string.story_branding_desc,
                    it.branding?.text ?: ""
                )
                setOnClickListener {
                    dependencyLazy.value.startBrowseDetailActivity(brandingActivity, feature)
                }
            }
        }

    }


    companion object {
        /**
         * attachToParent is false because RecyclerView adds the item view to the parent itself.
         */
        fun create(parent: ViewGroup): WeatherHomeViewHolder {
            val binding =
                UnitWeatherHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return WeatherHomeViewHolder(binding)
        }
    }

}
