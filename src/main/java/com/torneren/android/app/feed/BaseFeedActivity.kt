/*
 * Base screen for feed lists. A subclass supplies the layout and views, and this class wires them
 * to a FeedViewModel built for the subclass's feedType. onCreate sets up the appbar, views and
 * adhesion ad, then subscribes to the view model's streams, and only after that calls
 * activityInitialized. Screen analytics are sent at most once per resume: onResume clears
 * analyticsSent, and the first meta or feed update with a complete meta sets it and waits for
 * RESUMED. A fallback job runs from onResume to onPause. Activity results handle location-settings
 * resolution and utility map state.
 */
package com.torneren.android.app.feed

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.withResumed
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.common.api.ResolvableApiException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elnefen.android.hub.androidutils.permissions.hasLocationPermissions
import com.elnefen.magnumapi.network.model.data.Meta
import com.torneren.android.app.R
import com.torneren.android.app.ads_analytics.BOTTOM_BANNER
import com.torneren.android.app.ads_analytics.MobileAdhesionAdListener
import com.torneren.android.app.drawer.MainDrawerActivity
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.feed.views.utilitymap.model.UtilityMapState
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.utils.location.IZipGetter
import com.torneren.android.app.utils.location.FeedActivityLocationGetter
import com.torneren.android.app.utils.location.LocationGetter
import com.torneren.android.app.utils.location.LocationPermissionRequester
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.sydalor.android.feed.analyticsFallback

abstract class BaseFeedActivity :
        MainDrawerActivity(),
        LocationPermissionRequester,
        MobileAdhesionAdListener,
        ChangeLocationButtonClickListener
{

    companion object {
        const val ZERO_VALUE = 0
    }

    private val zipGetter: IZipGetter by inject()
    // Assigned in setupViews. The safe call in onFeedListChanged does nothing while this is still
    // null.
    private var layoutManager: CustomLayoutManager? = null
    override val bannerAdSizes: Array<AdSize> = BOTTOM_BANNER + AdSize.FLUID
    private val adViewCache = AdViewCache()
    // Built lazily. Its first use is in onCreate, where it is handed to the view model.
    private val locationGetter: LocationGetter by lazy {
        FeedActivityLocationGetter(this, zipGetter, this)
    }
    // Reset in onResume. Whichever of the meta observer or onFeedListChanged first sees a complete
    // meta sets this before dispatching, which stops a second send.
    internal var analyticsSent = false
    // Kept so that a new fallback replaces the previous one and onPause can cancel it.
    private var analyticsFallbackJob: Job? = null

    private val utilityMapViewModel: UtilityMapViewModel by viewModel()

    // Reads feedViewModel, so it must first be accessed after onCreate assigns it; setupViews is
    // that first access. An earlier access would throw on the uninitialized lateinit.
    internal val feedListAdapter by lazy {
        FeedListAdapter(
            activity = this,
            adViewCache = adViewCache,
            utilityMapViewModel = utilityMapViewModel,
            currentLocClickListener = feedViewModel,
            changeLocBtClickListener = this,
            navigator = getNavigator()
        )
    }
    private val progressDialog by lazy {
        ProgressDialog(this)
    }

    // Pending result callback. A new request before the previous one finishes replaces it.
    private var locationPermissionCallback: ((Boolean)->Unit)? = null

    lateinit var feedViewModel: FeedViewModel

    override fun askForLocationPermission(onResult: (Boolean) -> Unit) {
        locationPermissionCallback = onResult
        askForLocationPermissionsWithRationaleIfNeeded(85, false)
    }

    abstract fun setContentView()
    abstract val recyclerView: RecyclerView
    open val swipeRefreshLayout: SwipeRefreshLayout?
        get() = null
    abstract val loadingSpinnerView: View
    abstract val errorTimeoutView: View
    abstract val errorView: View
    abstract val feedType: String?
    open val screenTitle: String?
        get() = null

    open fun provideInitialMeta(): Meta? = null


    open val enableAppbarAlerts = true
    open val enableAppbarWeather = true

    override val mobileAdhesionBannerLayoutRes = R.layout.frag_mobile_adhesion_ad_feed_and_detail

    val adTagFromIntent: String?
        get() {
            val adTag = intent.getStringExtra("adTag")
            // A missing or empty extra both become null.
            return if (adTag.isNullOrEmpty()) null else adTag
        }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView()
        setupAppbar(
            enableAlerts = enableAppbarAlerts,
            weatherClickEnabled = enableAppbarWeather,
            title = screenTitle
        )

        dataType = "FEED"

        val crashlytics = FirebaseCrashlytics.getInstance()
        // A null feedType is stored as empty.
        crashlytics.setCustomKey("lastOpenedFeed", feedType ?: "")

        // The factory carries feedType into the view model. ViewModelProvider returns the same
        // instance across configuration changes.
        feedViewModel = ViewModelProvider(this, FeedViewModelFactory(feedType))
            .get(FeedViewModel::class.java)

        // Views, adapter and layout manager are set up before any observer is registered, so
        // renderView and onFeedListChanged find them ready.
        setupViews()
        setupMobileAdhesionAd(posArgument = "1", feedArgument = feedType ?: "")

        doOnChange(feedViewModel.viewState, ::renderView)
        // Only positive ids are shown; zero or a negative id means no message.
        doOnChange(feedViewModel.alertMessageId) { if (it > 0) showHtvToast(it) }
        doOnChange(feedViewModel.exceptionToSolve) { exception ->
            // request code 8 is handled in onActivityResult
            (exception as? ResolvableApiException)?.startResolutionForResult(this, 8)
        }
        doOnChange(feedViewModel.feedRenderingData, ::onFeedListChanged)
        doOnChange(feedViewModel.meta) { newMeta ->
            meta = newMeta

            // The flag is set before dispatching, so a later feed update carrying the same meta
            // does not schedule a second send.
            if (analyticsSent.not() && isMetaComplete(newMeta)) {
                analyticsSent = true
                dispatchAnalyticsWhenActivityIsResumed()
            }
        }
        doOnChange(utilityMapViewModel.onItemUpdatedEvent) {
            // Any utility map update rebinds every row rather than a single item.
            feedListAdapter.notifyDataSetChanged()
        }

        // Runs last, once views and observers exist, and passes the location getter and any
        // initial meta supplied by the subclass.
        feedViewModel.activityInitialized(
            locGetter = locationGetter,
            activityMeta = provideInitialMeta()
        )
    }

    @CallSuper
    override fun onDestroy() {
        feedViewModel.onActivityDestroyed()

        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }

        // Closes the tracker and drops the reference so that the adapter no longer holds it.
        feedListAdapter.welredorPageTracker?.close()
        feedListAdapter.welredorPageTracker = null

        super.onDestroy()
    }

    open fun onFeedListChanged(feedRenderData: FeedViewModel.FeedRenderData) {
        // Scrolling is re-enabled on every feed update.
        layoutManager?.isScrollEnabled = true
        feedListAdapter.setFeedRenderingData(feedRenderData)

        // Covers a meta that became complete before the feed list arrived.
        if (analyticsSent.not() && isMetaComplete(meta)) {
            analyticsSent = true
            dispatchAnalyticsWhenActivityIsResumed()
        }
    }

    internal fun isMetaComplete(meta: Meta?): Boolean {
        // A null meta, a null nav_context or an empty one all count as incomplete.
        return meta?.nav_context?.isNotEmpty() == true
    }

    internal fun dispatchAnalyticsWhenActivityIsResumed() {
        launch {
            // The block runs only once the lifecycle reaches RESUMED, so a send requested while
            // paused waits for the next resume.
            lifecycle.withResumed {
                sendScreenViewAnalytics()
                sendSpecificActivityAnalytics()
            }
        }
    }

    // sends the analytics once resumed if the meta has not already triggered them
    internal fun scheduleAnalyticsFallback() {
        // Cancelling first means that at most one fallback job is running at a time.
        analyticsFallbackJob?.cancel()
        analyticsFallbackJob = launch {
            analyticsFallback()
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume counts as a new screen view, so analytics may be sent again.
        analyticsSent = false
        feedViewModel.onActivityResume()

        scheduleAnalyticsFallback()
    }

    override fun onPause() {
        super.onPause()
        analyticsFallbackJob?.cancel()
        analyticsFallbackJob = null
    }

    open fun renderView(viewState: ViewState) {
        Timber.tag(LOG_TAG).v("renderView with state: $viewState")
        recyclerView.setVisible(viewState.showFeed)
        loadingSpinnerView.setVisible(viewState.showLoadingFeed)
        errorView.setVisible(viewState.showGenericError)
        errorTimeoutView.setVisible(viewState.showTimeoutError)
        // Only subclasses that supply a refresh layout show the refreshing indicator.
        swipeRefreshLayout?.isRefreshing = viewState.showRefreshing

        // A non-null, non-zero id shows the progress dialog with that string and returns early. A
        // null id or 0 falls through and dismisses any dialog that is showing.
        viewState.dialogMessageId?.let {
            if (it != 0) {
                progressDialog.apply {
                    setMessage(getString(it))
                    show()
                }
                return
            }
        }

        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    open fun sendSpecificActivityAnalytics() {
    }

    open fun setupViews() {
        layoutManager = CustomLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        recyclerView.itemAnimator = null // disable animations!!!
        recyclerView.adapter = feedListAdapter
        swipeRefreshLayout?.setOnRefreshListener {
            feedViewModel.onRefreshTriggered()
        }

        // Both error views retry by asking for the current location.
        errorTimeoutView.setOnClickListener {
            feedViewModel.onGetCurrentLocationClicked()
        }
        errorView.setOnClickListener {
            feedViewModel.onGetCurrentLocationClicked()
        }
    }

    override fun onChangeLocationClick() {
        getNavigator().startSearchLocationActivity(this)
    }

    override fun onLocationPermissionRequestFinished(requestCode: Int) {
        // Reports the current permission state, whatever requestCode is, then clears the callback
        // so that it runs at most once.
        locationPermissionCallback?.invoke(hasLocationPermissions())
        locationPermissionCallback = null
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Code 8 is the resolution started from exceptionToSolve. On RESULT_OK the location
            // request is retried and super is skipped; any other result falls through to super.
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    feedViewModel.onGetCurrentLocationClicked()
                    return
                }
            }
            // Reads a UtilityMapState serialized under "utility_map". API 33 and later use the
            // typed getSerializable, and older versions cast, giving null on a mismatch. Missing
            // extras or a missing state leave the map unchanged.
            784 -> {
                val utilityMapState: UtilityMapState? = data?.extras?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("utility_map", UtilityMapState::class.java)
                    } else {
                        it.getSerializable("utility_map") as? UtilityMapState
                    }
                }
                if (utilityMapState != null) {
                    utilityMapViewModel.updateState(utilityMapState)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @CallSuper
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow finishes the screen, and super still receives the item.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onMobileAdhesionAdFinishedLoading(
        success: Boolean,
        adContainer: ViewGroup,
        adView: View?
    ) {
        val unitTopPadding = resources.getDimensionPixelSize(
            torneren.android.feature_common.R.dimen.feed_unit_top_ad_padding
        )
        if (adView is AdManagerAdView) {
            val isBanner = adView.adSize == AdSize.BANNER
            // The ad failed or is a standard BANNER: 0. Anything else, such as a successful FLUID
            // ad, gets the feed unit padding. Views that are not an AdManagerAdView keep their
            // padding.
            val paddingTop = when {
                !success || isBanner -> 0
                else -> unitTopPadding
            }
            adContainer.setPadding(
                adContainer.paddingLeft, paddingTop, adContainer.paddingRight, adContainer.paddingBottom
            )
        }
    }
}
