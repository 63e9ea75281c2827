/*
 * A weather feed screen that supplies its own layout, views and layout IDs to the shared feed
 * activity, then draws a stored background icon and restyles feed units. setContentView creates
 * the binding that every view getter reads, so those getters only work after it runs. Each feed
 * update refreshes the background icon and switches units to the weather style before the base
 * class renders them. The initial ad metadata takes its tag from the intent, or else from the
 * weather menu item.
 */
package com.torneren.android.app.feed.weather

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.databinding.ActivityWeatherBinding
import com.torneren.android.app.feed.BaseFeedActivity
import com.torneren.android.app.feed.FeedViewModel
import com.torneren.android.app.utils.ImageUtils
import com.torneren.android.app.utils.MenuItemFinder
import com.torneren.android.app.utils.kotlinextensions.setAccessibilityInfo
import com.torneren.android.app.utils.preferences.WeatherPreferences
import org.koin.android.ext.android.inject

class WeatherActivity : BaseFeedActivity() {

    lateinit var binding: ActivityWeatherBinding

    /**
     * Both dependencies are resolved lazily on the first .value access, with synchronized
     * initialization.
     */
    private val weatherPreferences: Lazy<WeatherPreferences> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val firebaseUserPropertiesCoordinator: Lazy<FirebaseUserPropertiesCoordinator> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override val screenTitle get() = getString(torneren.android.feature_common.R.string.weather_appbar_title)
    override val feedType = "weather"

    override val recyclerView: RecyclerView get() = binding.weatherFeedRecycler

    override val errorView get() = binding.loadingContainer.errorContainer

    override val errorTimeoutView get() = binding.loadingContainer.errorTimeoutContainer

    override val loadingSpinnerView: View get() = binding.loadingContainer.loadingView

    override val enableAppbarWeather get() = false

    override val mobileAdhesionAdContainerId = R.id.ad_frag_container

    override val actionbarTrayId = R.id.actionbar_tray_frag

    override val appbarId = R.id.appbar

    override fun setContentView() {
        binding = ActivityWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)
    }

    override fun setupViews() {
        super.setupViews()

        // The fixed description and the heading flag let screen readers announce the appbar as a
        // heading.
        binding.appbar.root.contentDescription = "Weather"
        binding.appbar.root.setAccessibilityInfo(heading = true)
        updateWeatherIcon()
    }

    fun updateWeatherIcon() {
        val foundIcon = weatherPreferences.value.weatherIconResId
        // The view's tag holds the last resource ID drawn, so a null or non-Int tag means no icon
        // has been applied yet.
        val currentIcon = binding.weatherDetailBg.tag as? Int

        when {
            foundIcon == 0 -> return //An icon of 0 means no real icon was ever set
            // The image reloads only when the IDs differ: a tag of 5 and a preference of 7 draws 7
            // and stores 7, while equal IDs skip reloading.
            currentIcon == null || foundIcon != currentIcon -> {
                ImageUtils.setImage(binding.weatherDetailBg, foundIcon, true)
                binding.weatherDetailBg.tag = foundIcon
            }
            else -> return
        }
    }

    override fun onFeedListChanged(feedRenderData: FeedViewModel.FeedRenderData) {
        updateWeatherIcon()

        //Every unit except severe banners is shown in the weather style
        for (unit in feedRenderData.units) {
            if (unit.style != SectionStyle.severe_banner) {
                unit.style = SectionStyle.weather
            }
        }

        // The base class is called after the styles are changed, so rendering sees the weather
        // style.
        super.onFeedListChanged(feedRenderData)
    }

    override fun onStart() {
        super.onStart()
        brazeAnalytics.checkedWeather()
        brazeAnalytics.checkedWeatherPage()

        firebaseUserPropertiesCoordinator.value.trackFirstContentCurrentConditions()
    }

    /***
     * Takes the ad tag from the intent, or else from the menu item
     * whose endpoint is weather
     */
    override fun provideInitialMeta(): Meta? {
        val adTagFromIntent = this.adTagFromIntent
        //If there was no ad_tag then grab it from the right menu item with weather as it's endpoint

        val adTag = adTagFromIntent ?: run {
            val menuItem = MenuItemFinder.getMenuItemWithMatchingEndpoint(app.appConfig?.menu, "weather")
            // A blank ad tag on the menu item becomes null, which leads to the null check below.
            menuItem?.ad_tag?.ifEmpty { null }
        }

        //If for some reason we have no ad tag just return null meta
        val validAdTag = adTag?.ifEmpty { null } ?: return null

        // The same tag fills the ad category, the ad tag and the analytics screen name.
        val initialMeta = Meta()
        initialMeta.ad_cat = validAdTag
        initialMeta.ad_dfp_tagV2 = validAdTag
        initialMeta.analytics_screenname = validAdTag

        return initialMeta
    }

}
