/*
 * Drives the feed screen: it decides when a zip code's feed should be loaded, runs the load on the
 * UI dispatcher, and turns the result or failure into LiveData for the view. Loads start from
 * activity resume through waitAndRefreshZip, from the location button callback, or from retry and
 * refresh actions. `lastZip` and `lastRefreshMillis` are shared by loadFeedForZip and onLoadedFeed
 * to throttle reloads. All dialog, alert and error state goes through one FeedViewStateHelper,
 * which is built on this view model's scope plus the UI dispatcher. activityInitialized must run
 * before location clicks have any effect.
 */
package com.torneren.android.app.feed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elnefen.magnumapi.network.dewy.FullWeather
import com.elnefen.magnumapi.network.exception.ApiTimeoutException
import com.elnefen.magnumapi.network.exception.DewyApiException
import com.elnefen.magnumapi.network.model.data.Meta
import com.elnefen.magnumapi.network.model.unit.FeedUnit
import com.elnefen.magnumapi.network.model.unit.UtilityMapUnit
import com.torneren.android.app.application.HTVViewModel
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.feed.views.utilitymap.GetViciniConfig
import com.torneren.android.app.feed.views.utilitymap.marker.MapMarkerBitmapStore
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.DataUtils
import com.torneren.android.app.utils.SingleLiveEvent
import com.torneren.android.app.utils.location.IActiveZipTracker
import com.torneren.android.app.utils.location.LocationError
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.app.utils.location.getErrorMessageResId
import torneren.android.feature_common.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import net.sydalor.android.feed.loadFeedWithZip
import net.sydalor.android.feed.waitAndRefreshZip

class FeedViewModel(
    dispatchers: CoroutineDispatcherProvider,
    internal val feedLoader: FeedLoader,
    private val headerLoader: IHeaderLoader,
    private val viciniConfigGetter: GetViciniConfig,
    internal val mapMarkerBitmapStore: MapMarkerBitmapStore,
    internal val activeZipTracker: IActiveZipTracker
) : HTVViewModel(dispatchers), GetCurrentLocationButtonClickListener {

    /**
     * Starts at 0, so the first time check in loadFeedForZip always passes; it is set only after a
     * successful load, so the throttle counts from the last success.
     */
    private var lastRefreshMillis = 0L

    /**
     * Set by activityInitialized and cleared by onActivityDestroyed; while null, location button
     * clicks do nothing.
     */
    private var locationGetter: LocationGetter? = null

    val viewStateHelper = FeedViewStateHelper(this + dispatchers.ui)

    val viewState: LiveData<ViewState> = viewStateHelper.viewState

    val alertMessageId: SingleLiveEvent<Int> = viewStateHelper.alertMessageId

    val exceptionToSolve: SingleLiveEvent<Throwable> = viewStateHelper.exceptionToSolve

    val feedRenderingData: MutableLiveData<FeedRenderData> = MutableLiveData()

    val meta: MutableLiveData<Meta> = MutableLiveData()

    private var lastZip: String? = null

    /**
     * Each outcome hides the location dialog it opened. A failure shows an alert and forwards any
     * throwable to be resolved. A success records the zip with the tracker before loading its
     * feed.
     */
    private val locationCallback: LocationGetter.Callback =
        object : LocationGetter.Callback {
            override fun onStartedFetchingLocation() {
                viewStateHelper.showDialog(torneren.android.feature_common.R.string.loc_dialog_message)
            }

            override fun onLocationFail(
                errorType: LocationError,
                error: Throwable?
            ) {
                viewStateHelper.hideDialog()
                viewStateHelper.showAlert(getErrorMessageResId(errorType))
                error?.let {
                    viewStateHelper.trySolvingIncorrectLocationSetting(it)
                }
            }

            override fun onLocationSuccess(zip: String) {
                viewStateHelper.hideDialog()
                activeZipTracker.onUserGotZipViaLocationButton(zip)
                loadFeedForZip(zip)
            }
        }

    init {
        // Gives observers an empty, non-null render state before any load finishes.
        feedRenderingData.value = FeedRenderData("", listOf(), null)
    }

    fun activityInitialized(locGetter: LocationGetter, activityMeta: Meta?) {
        locationGetter = locGetter
        // A null activity meta keeps the current value; onLoadedFeed may replace it later.
        activityMeta?.let {
            meta.value = it
        }
    }

    fun onActivityDestroyed() {
        locationGetter = null
    }

    fun onActivityResume() {
        launch {
            // Waits for a pending current-location update, then loads the active zip's feed
            // (a new zip, or the last refresh old enough).
            waitAndRefreshZip()
        }
    }

    internal fun loadFeedForZip(
        zip: String,
        dataLoadFlags: Int = DLF_SHOW_LOADING
    ) {
        // Flags are a bit mask, and `and` binds tighter than `!=`. For example, 6 (2 or 4) sets
        // both booleans, and 0 sets neither.
        val showLoading = dataLoadFlags and DLF_SHOW_LOADING != 0
        val useCache = dataLoadFlags and DLF_USE_CACHE != 0
        // Reload only for a new valid zip, or once the last refresh is old enough
        if ((zip != lastZip && DataUtils.isValidZip(zip)) ||
            (System.currentTimeMillis() - lastRefreshMillis >= MIN_TIME_BETWEEN_REFRESH_MILLIS)
        ) {
            // Both are recorded before the launch, so a repeat call for the same zip within five
            // minutes is skipped even while this load is still running. With an invalid zip, this
            // line runs only when the time condition passed.
            lastZip = zip
            activeZipTracker.followMeZip = zip
            launch(dispatchers.ui) {
                loadFeed(showLoading, useCache, zip)
            }
        }
    }

    private suspend fun loadFeed(showLoading: Boolean, useCache: Boolean, zip: String?) {
        // Any Exception from the load ends up in onFeedFailedToLoad instead of leaving the
        // coroutine.
        try {
            loadFeedWithZip(showLoading, this, false, zip)
        } catch (e: Exception) {
            onFeedFailedToLoad(e)
        }
    }

    internal fun onFeedFailedToLoad(e: Exception) {
        // Hides any open dialog first. A timeout gets its own error UI. A DewyApiException only
        // raises an alert and leaves the feed flags alone. Every other error shows the generic
        // error UI.
        viewStateHelper.hideDialog()
        when (e) {
            is ApiTimeoutException -> viewStateHelper.showTimeoutErrorUI()
            is DewyApiException -> viewStateHelper.showAlert(R.string.loc_dialog_getting_data_failed_message)
            else -> viewStateHelper.showGenericErrorUI()
        }
    }

    internal fun onLoadedFeed(data: FeedAndWeatherData) {
        // Sectioned units are flattened into one list, and that list replaces the units in the
        // copy made below.
        val units = DataUtils.flattenSections(data.feedData.units)
        val config = viciniConfigGetter.execute()
        if (config != null) {
            // Give every utility map unit of this load a distinct tag
            val currentTimeMillis = System.currentTimeMillis()
            // Tags take the form "T-0", "T-1" and so on, where T is this load's timestamp. This
            // keeps tags distinct within a load and across loads.
            units.filterIsInstance<UtilityMapUnit>().forEachIndexed { index, unit ->
                unit.tag = "$currentTimeMillis-$index"
            }
            // Marker bitmaps load in a separate coroutine, so rendering the feed below does not
            // wait for them.
            launch(dispatchers.ui) {
                mapMarkerBitmapStore.loadMarkerBitmaps(config)
            }
        }
        val flatData = data.copy(feedData = data.feedData.copy(units = units))
        viewStateHelper.hideDialog()
        lastRefreshMillis = System.currentTimeMillis()
        viewStateHelper.showNormalFeedState()
        feedRenderingData.value = FeedRenderData(
            flatData.feedData.type,
            flatData.feedData.units,
            flatData.weatherData
        )
        val newMeta = flatData.feedData.meta
        // Meta from the feed replaces the current one only when the feed has a meta and
        // shouldReplaceCurrentMeta allows it.
        if (newMeta != null && shouldReplaceCurrentMeta(meta.value)) {
            meta.value = newMeta
        }
        headerLoader.triggerUpdate()
    }

    fun onErrorMessageClicked() {
        // Retries with a null zip, showing the loading state. This bypasses the zip/time throttle
        // of loadFeedForZip and does not update lastZip.
        launch(dispatchers.ui) {
            loadFeed(true, false, null)
        }
    }

    fun onRefreshTriggered() {
        // Same as the error retry, except that no loading indicator is requested.
        launch(dispatchers.ui) {
            loadFeed(false, false, null)
        }
    }

    override fun onGetCurrentLocationClicked() {
        locationGetter?.requestCurrentLocation(locationCallback)
    }

    /**
     * Returns false only when the current ad_cat is non-empty and differs from "inherit". For
     * example, "x" keeps the current meta, while null meta, null or "" ad_cat, or "inherit" allow
     * replacement.
     */
    fun shouldReplaceCurrentMeta(currentMeta: Meta?): Boolean {
        if (currentMeta != null) {
            val adCat = currentMeta.ad_cat
            if (adCat != null && adCat.isNotEmpty()) {
                if (adCat != "inherit") {
                    return false
                }
            }
        }
        return true
    }

    data class FeedRenderData(
        val feedType: String,
        val units: List<FeedUnit>,
        val weatherData: FullWeather.BodyResponse?
    )

    companion object {
        /**
         * Load flags are single bits that loadFeedForZip ORs together; 300_000 ms is the
         * five-minute reload interval.
         */
        private const val DLF_SHOW_LOADING = 2
        private const val DLF_USE_CACHE = 4
        private const val MIN_TIME_BETWEEN_REFRESH_MILLIS: Long = 300_000
    }
}
