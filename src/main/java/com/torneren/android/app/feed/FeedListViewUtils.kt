/*
 * Turns feed units into integer view types, builds the RecyclerView view holder for each type, and
 * fills a recycled holder with a unit's data. getViewTypeInt derives the number from a unit's type
 * and style, and getViewHolder must read the same numbers to build the holder. setupView then
 * pairs the holder class with the unit class and passes on the activity, feed type and feed
 * distance. After binding, a holder whose root view is a SizeChangeListenerLayout reports its
 * height back to the adapter under its position. The adapter supplies the items, the utility map
 * view model and the height store used across these steps.
 */
package com.torneren.android.app.feed
import net.sydalor.android.feed.FilmstripClickListener

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.elnefen.magnumapi.network.model.type.SectionStyle
import com.elnefen.magnumapi.network.model.type.UnitType
import com.elnefen.magnumapi.network.model.unit.CommerceUnit
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.HurricaneThreatMeterUnit
import com.elnefen.magnumapi.network.model.unit.NewsTeamUnit
import com.elnefen.magnumapi.network.model.unit.OnAirPromoUnit
import com.elnefen.magnumapi.network.model.unit.SectionUnit
import com.elnefen.magnumapi.network.model.unit.StoryUnit
import com.elnefen.magnumapi.network.model.unit.TabUnit
import com.elnefen.magnumapi.network.model.unit.TopStoryUnit
import com.elnefen.magnumapi.network.model.unit.UtilityMapUnit
import com.elnefen.magnumapi.network.model.unit.VL1BoxUnit
import com.elnefen.magnumapi.network.model.unit.WeatherExtendedCarouselUnit
import com.elnefen.magnumapi.network.model.unit.WeatherHomeUnit
import com.elnefen.magnumapi.network.model.unit.WeatherHourlyCarouselUnit
import com.elnefen.magnumapi.network.model.unit.WeatherLeadUnit
import com.elnefen.magnumapi.network.model.unit.WeatherLocationUnit
import com.elnefen.magnumapi.network.model.unit.WeatherWeekendUnit
import com.elnefen.magnumapi.network.model.unit.WebviewUnit
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.customview.sizechangedlistener.SizeChangeListenerLayout
import com.torneren.android.app.feed.views.MrecUnitViewHolder
import com.torneren.android.app.feed.views.OlympicRecUnitViewHolder
import com.torneren.android.app.feed.views.OnAirPromoViewHolder
import com.torneren.android.app.feed.views.SectionPoliticsBannerViewHolder
import com.torneren.android.app.feed.views.SectionSevereBannerViewHolder
import com.torneren.android.app.feed.views.SectionViewHolder
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.app.feed.views.VL1BoxViewHolder
import com.torneren.android.app.feed.views.WeatherHomeViewHolder
import com.torneren.android.app.feed.views.WeatherLeadViewHolder
import com.torneren.android.app.feed.views.WeatherLocationViewHolder
import com.torneren.android.app.feed.views.extendedcarousel.WeatherExtendedCarouselViewHolder
import com.torneren.android.app.feed.views.feedCommerce.FeedCommerceViewHolder
import com.torneren.android.app.feed.views.filmstrip.FilmstripModuleViewHolder
import com.torneren.android.app.feed.views.hourlycarousel.WeatherHourlyCarouselViewHolder
import com.torneren.android.app.feed.views.hurricane.HurricaneThreatMeterViewHolder
import com.torneren.android.app.feed.views.newsteam.NewsTeamViewHolder
import com.torneren.android.app.feed.views.newsteam.NewsTeamWeatherViewHolder
import com.torneren.android.app.feed.views.tab.TabViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.webview.FeedWebViewHolder
import com.torneren.android.app.feed.views.weekend.WeatherWeekendViewHolder
import com.torneren.android.app.feed.weather.WeatherActivity
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG

import torneren.android.feature_common.R

import timber.log.Timber

/**
 * Helper methods for creating and binding the view holders of a feed list
 */
object FeedListViewUtils
{
    /**
     * Create a new view holder for an given integer view type
     * @param parent The containing view group
     * @param viewType The view type to construct
     * @param adapter A reference to the feed adapter, needed by certain viewholders
     * @param layoutManager The layout manager of the list, needed by the utility map viewholder
     */
    fun getViewHolder(
        parent: ViewGroup,
        viewType: Int,
        adapter: FeedListAdapter,
        layoutManager: CustomLayoutManager?
    ): RecyclerView.ViewHolder
    {
        // Each number here must match one returned by getViewTypeInt. A number produced there but
        // missing here, such as 0 or 7, reaches else and gets the empty fallback view.
        val holder: RecyclerView.ViewHolder? = when(viewType)
        {
            1 -> SectionViewHolder.create(parent)
            2 -> TabViewHolder.create(parent)
            4 -> TopStoryViewHolder.create(parent)
            5 -> StoryViewHolder.create(parent)
            6 -> WeatherHomeViewHolder.create(parent)
            // Types 10 and 11 share the filmstrip holder. Only the weather flag and the integer
            // given to FilmstripClickListener differ, and the commerce holder at 23 is given a
            // third value, 2.
            10 -> FilmstripModuleViewHolder.create(parent, isWeatherStyle = false, FilmstripClickListener(adapter, 0))
            11 -> FilmstripModuleViewHolder.create(parent, isWeatherStyle = true, FilmstripClickListener(adapter, 1))
            12 -> NewsTeamViewHolder.create(parent)
            13 -> NewsTeamWeatherViewHolder.create(parent)
            14 -> MrecUnitViewHolder.create(parent, adapter)
            15 -> HurricaneThreatMeterViewHolder.create(parent)
            16 -> WeatherLocationViewHolder.create(parent)
            17 -> OnAirPromoViewHolder.create(parent)
            18 -> WeatherLeadViewHolder.create(parent)
            19 -> WeatherHourlyCarouselViewHolder.create(parent)
            20 -> WeatherExtendedCarouselViewHolder.create(parent, adapter)
            21 -> WeatherWeekendViewHolder.create(parent)
            // The utility map holder gets the adapter's shared view model and the layout manager,
            // which may be null here.
            22 -> UtilityMapViewHolder.create(parent, adapter.utilityMapViewModel, layoutManager)
            23 -> FeedCommerceViewHolder.create(parent, FilmstripClickListener(adapter, 2))
            24 -> VL1BoxViewHolder.create(parent)
            25 -> SectionSevereBannerViewHolder.create(parent)
            26 -> SectionPoliticsBannerViewHolder.create(parent)
            27 -> OlympicRecUnitViewHolder.create(parent, adapter)
            28 -> FeedWebViewHolder.create(parent)
            else -> null
        }

        // An unmatched type does not fail. It gets an anonymous holder wrapping an inflated
        // container layout, and the inner return leaves getViewHolder directly. The anonymous
        // subclass is needed because RecyclerView.ViewHolder is abstract.
        return holder ?: run {
            Timber.tag(LOG_TAG).e("Unexpected null ViewHolder. Returning empty view... $viewType")
            return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.linear_layout_container, null))
            {}
        }
    }

    /**
     * Create an integer view type for a given FeedUnit. This implements UnitType/SectionStyle concepts
     */
    fun getViewTypeInt(unit: FeedUnit?): Int
    {
        // 0 is the result for a null unit, a null type or an unlisted type. getViewHolder has no
        // case for 0, so such units show the empty fallback view.
        val defaultVal = 0
        // The block runs only when both the unit and its type are non-null, and the smart cast
        // then lets unit.style be read.
        unit?.type?.let()
        {
            val style = unit.style
            val type = unit.type
            return when(type)
            {
                // Sections split by style: severe_banner gives 25, politics_banner gives 26, and
                // any other style, null included, gives 1.
                UnitType.section -> when(style)
                {
                    SectionStyle.severe_banner -> 25
                    SectionStyle.politics_banner -> 26
                    else -> 1
                }
                // A tab becomes a filmstrip only if it is a TabUnit with filmstrip set. Weather
                // style then gives 11 and any other style gives 10, while a non-TabUnit or a tab
                // without filmstrip gives 2. For example, a TabUnit with filmstrip true and
                // weather style maps to 11, which builds FilmstripModuleViewHolder with
                // isWeatherStyle true.
                UnitType.tab -> when
                {
                    unit !is TabUnit -> 2
                    unit.filmstrip ->
                        when
                        {
                            style == SectionStyle.weather -> 11
                            else -> 10
                        }
                    else -> 2
                }
                // getViewHolder has no branch for 7, so sponsor units end up with the empty
                // fallback holder.
                UnitType.sponsor -> 7
                UnitType.top_story -> 4
                UnitType.story -> 5
                // News team units split on style: weather style gives 13
                // (NewsTeamWeatherViewHolder) and any other style gives 12 (NewsTeamViewHolder).
                UnitType.news_team ->
                    when
                    {
                        style == SectionStyle.weather -> 13
                        else -> 12
                    }
                UnitType.weather_home -> 6
                UnitType.mrec -> 14
                UnitType.olympicrec -> 27
                UnitType.hurricane_threat_meter -> 15
                UnitType.weather_location -> 16
                UnitType.on_air_promo -> 17
                UnitType.weather_lead -> 18
                UnitType.weather_hourly_carousel -> 19
                UnitType.weather_extended_carousel -> 20
                UnitType.weather_weekend -> 21
                UnitType.utility_map -> 22
                UnitType.commerce -> 23
                UnitType.vl1box -> 24
                UnitType.webview -> 28
                else ->
                {
                    // An unknown type logs a warning and falls to the 0 default instead of
                    // throwing.
                    Timber.tag(LOG_TAG).w("Unexpected unknown unit type. Returning blank view... ${unit.type}")
                    defaultVal
                }
            }
        }
        // This is reached only when the unit or its type is null.
        return defaultVal
    }

    /**
     * Update the contents of an already-created view
     * @param viewHolder An existing and recycled ViewHolder
     * @param activity The hosting activity, needed by certain ViewHolders
     * @param adapter A reference to the feed adapter, providing the unit to display
     * @param feedType The current feed type displayed
     * @param feedDistance The distance of the unit within the feed
     * @param position The adapter position of the unit
     */
    fun setupView(
        viewHolder: RecyclerView.ViewHolder,
        activity: HTVActivity,
        adapter: FeedListAdapter,
        feedType: String,
        feedDistance: Int,
        position: Int
    )
    {
        // The item is looked up by position and may be any FeedUnit. The size callback left from
        // the holder's previous binding is cleared first, so a recycled view stops reporting
        // heights for its old position while it is rebound.
        val item = adapter.getItem(position)

        (viewHolder.itemView as? SizeChangeListenerLayout)?.setSizeChangeCallback(null)

        // Branches are tried in order, and each needs both the holder class and the unit class to
        // match. A mismatch, such as a SectionViewHolder paired with a StoryUnit, reaches else, is
        // logged, and the view is not updated.
        when
        {
            // The three section holders all take a SectionUnit. Which of them exists was decided
            // by style in getViewTypeInt.
            viewHolder is SectionViewHolder && item is SectionUnit ->
            {
                viewHolder.setupView(item, activity)
            }
            viewHolder is SectionSevereBannerViewHolder && item is SectionUnit ->
            {
                viewHolder.setupView(item, activity)
            }
            viewHolder is SectionPoliticsBannerViewHolder && item is SectionUnit ->
            {
                viewHolder.setupView(item, activity)
            }
            viewHolder is TopStoryViewHolder && item is TopStoryUnit ->
            {
                viewHolder.setupView(item, activity, feedType, feedDistance)
            }
            viewHolder is OnAirPromoViewHolder && item is OnAirPromoUnit ->
            {
                viewHolder.setupView(item, activity, feedDistance)
            }
            viewHolder is NewsTeamViewHolder && item is NewsTeamUnit ->
            {
                viewHolder.setupView(item, activity)
            }
            viewHolder is NewsTeamWeatherViewHolder && item is NewsTeamUnit ->
            {
                viewHolder.setupView(item, activity)
            }
            // Only the tab holder is asked to show the headline, and it also gets the feed type
            // and feed distance.
            viewHolder is TabViewHolder && item is TabUnit -> viewHolder.setupView(
                item, activity,
                showHeadline = true,
                feedType = feedType,
                feedDistance = feedDistance
            )
            // The filmstrip holder gets the same TabUnit class as the tab holder. The choice
            // between them was made earlier by the unit's filmstrip flag.
            viewHolder is FilmstripModuleViewHolder && item is TabUnit ->
            {
                viewHolder.setupView(item, activity, feedDistance)
            }
            viewHolder is StoryViewHolder && item is StoryUnit ->
            {
                viewHolder.setupView(item, activity, feedType, feedDistance)
            }
            viewHolder is WeatherLocationViewHolder && item is WeatherLocationUnit ->
            {
                viewHolder.setupView(item, activity, adapter)
            }
            // The MREC and Olympic rec holders are bound by position alone, with no check on the
            // item's class. They already got the adapter when they were created.
            viewHolder is MrecUnitViewHolder ->
            {
                viewHolder.setupView(position)
            }
            viewHolder is OlympicRecUnitViewHolder ->
            {
                viewHolder.setupView(position)
            }
            viewHolder is WeatherLeadViewHolder && item is WeatherLeadUnit ->
            {
                // The third argument is true unless the hosting activity is a WeatherActivity.
                viewHolder.setupView(item, activity, activity !is WeatherActivity, feedDistance, adapter)
            }
            viewHolder is WeatherHourlyCarouselViewHolder && item is WeatherHourlyCarouselUnit ->
            {
                viewHolder.setupView(item)
            }
            viewHolder is WeatherWeekendViewHolder && item is WeatherWeekendUnit ->
            {
                viewHolder.setupView(item)
            }
            viewHolder is WeatherExtendedCarouselViewHolder && item is WeatherExtendedCarouselUnit ->
            {
                viewHolder.setupView(item)
            }
            viewHolder is WeatherHomeViewHolder && item is WeatherHomeUnit ->
            {
                viewHolder.setupView(item, activity, feedDistance, adapter, position)
            }
            viewHolder is HurricaneThreatMeterViewHolder && item is HurricaneThreatMeterUnit ->
            {
                viewHolder.setupView(item, adapter, feedDistance, activity)
            }
            viewHolder is UtilityMapViewHolder && item is UtilityMapUnit ->
            {
                // The utility map state comes from the adapter's view model, keyed by the unit's
                // tag. A null tag is replaced by the empty string, so every untagged map unit is
                // looked up under that one id.
                viewHolder.setupViewHolder(adapter.utilityMapViewModel.getExistingStateForIdOrCreateNewOne(item.tag ?: ""), activity)
            }
            viewHolder is FeedCommerceViewHolder && item is CommerceUnit ->
            {
                viewHolder.setupView(item, feedDistance, activity)
            }
            viewHolder is VL1BoxViewHolder && item is VL1BoxUnit ->
            {
                viewHolder.setupView(item, activity, feedDistance)
            }
            viewHolder is FeedWebViewHolder && item is WebviewUnit ->
            {
                viewHolder.setupView(item)
            }
            else ->
            {
                // An unmatched pair is only logged, and the size callback below is still
                // installed.
                Timber.tag(LOG_TAG).e("Unexpected unknown viewholder/unit combination. Returning empty view... VH=${viewHolder} Unit=$item")
            }
        }
        // Report size changes of the unit so the adapter can keep feed distances accurate
        (viewHolder.itemView as? SizeChangeListenerLayout)?.takeIf { position >= 0 }?.run()
        {
            // The callback captures position and passes the item view's current height to
            // adapter.setViewHeight on each size change. For example, a holder bound at position 3
            // reports its new height under index 3.
            setSizeChangeCallback { adapter.setViewHeight(position, viewHolder.itemView.height) }
        }?: run()
        {
            // This runs when the root view is not a SizeChangeListenerLayout, or when position is
            // negative so that takeIf yields null. No height is reported in either case.
            Timber.tag(LOG_TAG).w("FeedUnit Viewholder with root layout not implementing SizeChangeListenerLayout. Feed distance calculation will not be accurate. Unit: ${adapter.getItem(position)}")
        }
    }
}
