/*
 * RecyclerView adapter that shows a list of feed units and hands view-type lookup, holder creation
 * and binding to FeedListViewUtils. setFeedRenderingData replaces the whole unit list, records the
 * feed type and any new weather, starts page tracking while no tracker exists, and then redraws
 * everything. Holders report their measured heights through setViewHeight, and onBindViewHolder
 * sums those heights into each item's vertical offset. The adapter also observes the activity
 * lifecycle: onStart resumes tracking and refreshes lazy ads, onStop pauses tracking and empties
 * the ad view cache, and onDestroy closes the tracker and cancels the coroutine scope.
 */
package com.torneren.android.app.feed

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.model.content.support.MediaStub
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.ads_analytics.SPONSORED_SIZE_ARRAY
import com.torneren.android.app.ads_analytics.getMrecSizes
import com.torneren.android.app.ads_analytics.setupAd
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.feed.views.StoryViewHolder
import com.torneren.android.app.feed.views.TopStoryViewHolder
import com.torneren.android.app.feed.views.gridbox.GridBoxType
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.webview.FeedWebViewHolder
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.StationResourceResolver
import com.torneren.android.app.utils.ViewCache
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.isScreenReaderEnabled
import com.welredor.android.PageTracker
import torneren.android.feature_common.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import net.sydalor.android.feed.createPageTracker

/**
 * Adapter for the feed list. It registers itself as an observer of the activity lifecycle to
 * pause, resume and close Welredor page tracking, and uses its own main-thread coroutine scope
 * that is cancelled in onDestroy.
 */
@SuppressLint("NotifyDataSetChanged")
class FeedListAdapter @JvmOverloads constructor(
    val activity: HTVActivity,
    val adViewCache: ViewCache<Int>? = null,
    val utilityMapViewModel: UtilityMapViewModel,
    private val currentLocClickListener: GetCurrentLocationButtonClickListener? = null,
    private val changeLocBtClickListener: ChangeLocationButtonClickListener? = null,
    private val navigator: INavigator,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DefaultLifecycleObserver, KoinComponent, CoroutineScope {

    /**
     * Replaced only when the render data carries non-null weather, so a refresh without weather
     * keeps the previous value.
     */
    var weatherData: FullWeather.BodyResponse? = null
        private set

    /**
     * Adapter positions index straight into this list, which setFeedRenderingData fills.
     */
    private val units = ArrayList<FeedUnit>()
    /**
     * Keyed by adapter position and filled by setViewHeight; a position with no entry counts as
     * zero height in onBindViewHolder.
     */
    private val itemHeights = mutableMapOf<Int, Int>()
    /**
     * Every lifecycle callback uses a safe call on this, so pause, resume and close do nothing
     * while it is null.
     */
    var welredorPageTracker: PageTracker? = null

    /**
     * Set only while attached; while it is null, posted notifications and scrollToUnit do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Stays blank until the first render data arrives, and page tracking starts only once it is
     * non-blank.
     */
    var feedType = ""
        private set

    internal val welredorManager by inject<IWelredorManager>()
    private val stationResourceResolver: StationResourceResolver by inject()

    /**
     * SupervisorJob keeps one failed child from cancelling the others; once onDestroy cancels this
     * context, later launches do not run.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    init {
        // Added at construction; if the activity is already started, Lifecycle delivers onStart
        // right away.
        activity.lifecycle.addObserver(this)
    }

    // Refreshes every unit accepted by the matcher
    private fun notifyMatchingUnits(matcher: (FeedUnit) -> Boolean) {
        // Each refresh is posted instead of run directly, because notifying during a layout or
        // scroll pass throws; the index is captured now and applied when the post runs.
        units.forEachIndexed { index, article ->
            if (matcher(article)) {
                recyclerView?.post { notifyItemChanged(index) }
            }
        }
    }

    override fun getItemCount(): Int = units.size

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so an item's id changes whenever its position does.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // getItem returns null for an out-of-range position, and that null is passed on to
        // FeedListViewUtils unchanged.
        val type = FeedListViewUtils.getViewTypeInt(getItem(position))
        return type
    }

    val isEmpty: Boolean
        get() = itemCount == 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sum the recorded heights of all previous items to get this item's vertical offset
        val  heights = (0 until position).sumOf { idx -> itemHeights[idx] ?: 0 }

        // The adapter itself is passed so that holders can call back into setViewHeight, the ad
        // setup methods and the click handlers.
        FeedListViewUtils.setupView(holder, activity, this, feedType, heights, position)
    }

    fun onChangeLocationButtonClicked() {
        changeLocBtClickListener?.onChangeLocationClick()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This is a plain cast, so an attached layout manager must be a CustomLayoutManager or
        // absent.
        return FeedListViewUtils.getViewHolder(
            parent,
            viewType,
            this,
            recyclerView?.layoutManager as CustomLayoutManager?
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        welredorPageTracker?.close()
        // Cleared after closing so the later lifecycle safe calls do nothing and no closed tracker
        // is reused.
        welredorPageTracker = null
        // Cancels any pending page-tracker launch started by setFeedRenderingData.
        coroutineContext.cancel()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Clears the reference so later posts and scrolls are skipped instead of touching a
        // detached list.
        this.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    fun onFilmstripItemClicked(type: GridBoxType, mediaStub: MediaStub) {
        when (type) {
            GridBoxType.Hurricane -> navigator.startHurricaneActivity(activity, mediaStub)
            GridBoxType.Details -> navigator.startBrowseDetailActivity(activity, mediaStub)
            GridBoxType.Commerce -> navigator.launchBrowser(activity, mediaStub.link_url)
        }
    }

    fun onGetCurrentLocationButtonClicked() {
        currentLocClickListener?.onGetCurrentLocationClicked()
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        welredorPageTracker?.resume()

        // LAZY_AD units are refreshed because onStop cleared the cached ad views, so they must be
        // rebuilt.
        notifyMatchingUnits(MatchUnitByTypePredicate(FeedItemType.LAZY_AD))
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        welredorPageTracker?.pause()

        // clear cached ad views
        adViewCache?.clear()
    }

    fun onUtilityMapInfoUpdated(identifier: String) {
        // Redraws only the units that match the given station identifier.
        notifyMatchingUnits(MatchUmapByStationPredicate(identifier))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Forwards recycling to the holder types that need to release resources; any other holder
        // is ignored.
        when(holder) {
            is TopStoryViewHolder -> holder.onViewRecycled()
            is StoryViewHolder -> holder.onViewRecycled()
            is UtilityMapViewHolder -> holder.onViewRecycled()
            is FeedWebViewHolder -> holder.onViewRecycled()
        }
    }

    fun scrollToUnit(condition: (FeedUnit) -> Boolean) {
        // If no unit matches, the method returns without scrolling.
        val position = units.indexOfFirst(condition).takeUnless { it == -1 } ?: return
        (recyclerView?.layoutManager as? LinearLayoutManager)?.let { manager ->
            val context = activity
            // with a screen reader on, jump straight to the unit instead of smooth scrolling
            if (context.isScreenReaderEnabled()) {
                // A negative offset places the unit's start edge one feed_unit_margin above the
                // list's top edge.
                val offset = -context.resources.getDimensionPixelSize(R.dimen.feed_unit_margin)
                manager.scrollToPositionWithOffset(position, offset)
            } else {
                val scroller = object : LinearSmoothScroller(context) {
                    override fun getVerticalSnapPreference(): Int {
                        // SNAP_TO_START lines the unit's top up with the list's top instead of
                        // scrolling only until it is visible.
                        return SNAP_TO_START
                    }
                }
                scroller.targetPosition = position
                manager.startSmoothScroll(scroller)
            }
        }
    }


    fun setFeedRenderingData(feedRenderData: FeedViewModel.FeedRenderData) {
        // The entire list is replaced; no diff is taken against the old units.
        units.clear()
        units.addAll(feedRenderData.units)
        feedType = feedRenderData.feedType

        feedRenderData.weatherData?.let { weatherData = it }

        // initialize the welredor tracker only once
        if (welredorPageTracker == null && feedType.isNotBlank()) {
            // The station name comes from the resource id supplied by the injected resolver.
            val stationName = activity.getString(stationResourceResolver.apiStationResId)
            val sectionName = feedType
            Timber.tag(LOG_TAG).d("FeedListAdapter: Tracking feed page, feedType='$sectionName', sectionName='$sectionName'")

            val welredorFeedData = WelredorArticleData(
                stationName,
                null,
                sectionName,
                null,
                null,
                null,
                null,
                null
            )
            // Runs on the main thread inside the adapter's scope, so onDestroy cancels it.
            launch {
                createPageTracker(welredorFeedData, sectionName)
            }
        }

        // A full refresh is used because every unit may have changed.
        notifyDataSetChanged()
    }

    fun setViewHeight(position: Int, height: Int) {
        // A later report for the same position overwrites the earlier height.
        itemHeights[position] = height
    }

    fun setupMrecAd(
        viewholderPosition: Int,
        adContainer: ViewGroup,
        onFinishLoading: (Boolean) -> Unit
    ) {
        val pgType = activity.pgType
        val config = activity.app.appConfig
        Timber.tag(LOG_TAG).v("setupMrecAd. activity = ${activity.LOG_TAG} pgtype = $pgType")
        val position = viewholderPosition
        // MREC sizes are read from the app config; "4" is the slot id passed as pos.
        val sizes = getMrecSizes(appConfig = config)
        val unitId = "4"
        setupAd(
            activity,
            adViewCache,
            position,
            adContainer = adContainer,
            adSizes = sizes,
            pos = unitId,
            pgType = pgType,
            onAdLoaded = onFinishLoading
        )
    }

    fun setupOlympicRecAd(viewholderPosition: Int, adContainer: ViewGroup, onFinishLoading: (Boolean) -> Unit) {
        val pgType = activity.pgType
        val config = activity.app.appConfig
        Timber.tag(LOG_TAG).v("setupMrecAd. activity = ${activity.LOG_TAG} pgtype = $pgType")
        val sizes = getMrecSizes(appConfig = config)
        // The same flow as setupMrecAd, except that the slot id is "olympicrec".
        val unitId = "olympicrec"
        setupAd(
            activity,
            adViewCache,
            viewholderPosition,
            adContainer = adContainer,
            adSizes = sizes,
            pos = unitId,
            pgType = pgType,
            onAdLoaded = onFinishLoading
        )
    }

    fun setupSponsorAd(viewholderPosition: Int, adContainer: ViewGroup, onFinishLoading: (Boolean) -> Unit) {
        val pgType = activity.pgType
        Timber.tag(LOG_TAG).v("setupSponsorAd. activity = ${activity.LOG_TAG} pgtype = $pgType")
        // Uses the fixed SPONSORED_SIZE_ARRAY instead of sizes taken from the config, with slot id
        // "7".
        val unitId = "7"
        setupAd(
            activity,
            adViewCache,
            viewholderPosition,
            adContainer = adContainer,
            adSizes = SPONSORED_SIZE_ARRAY,
            pos = unitId,
            pgType = pgType,
            onAdLoaded = onFinishLoading
        )
    }

    /**
     * Returns null instead of throwing when the position is out of range.
     */
    fun getItem(position: Int) = units.getOrNull(position)
}
