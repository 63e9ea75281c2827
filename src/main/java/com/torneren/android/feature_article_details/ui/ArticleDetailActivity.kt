/*
 * Shows an article detail feed in a RecyclerView, with a floating video player container
 * (videoHover) that ScrollManager keeps positioned over the selected video header as the list
 * scrolls. onCreate sets up the binding, the player fragment, ArticleAdapter and ScrollManager,
 * then observes the view model's title, view state and one-off events. DisplayMoreContent events
 * append contents to the adapter and may start page tracking for the first article header.
 * EventBus subscriptions, live from onStart to onStop, deliver scroll, fullscreen and playlist-end
 * events that drive screen-view analytics, optional autoplay and orientation locks. The clicked
 * video's position and coid are kept on the VideoFragment and read back when onCreate restores
 * displayed contents.
 */
package com.torneren.android.feature_article_details.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.elnefen.magnumapi.network.model.type.ContentType
import com.torneren.android.app.ads_analytics.BrazeAnalytics
import com.torneren.android.app.ads_analytics.IWelredorManager
import com.torneren.android.app.ads_analytics.firebase.FirebaseEvent
import com.torneren.android.app.ads_analytics.firebase.FirebaseUserPropertiesCoordinator
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.consent.ZennonexManager
import com.torneren.android.app.domain.ShareContent
import com.torneren.android.app.support.events.ClickedEnterFullscreenEvent
import com.torneren.android.app.support.events.ClickedExitFullscreenEvent
import com.torneren.android.app.support.events.ClickedFullscreenEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.utils.NetworkUtils
import com.torneren.android.app.utils.AdViewCache
import com.torneren.android.app.utils.WebViewCache
import com.torneren.android.app.utils.display.getDisplayDimensions
import com.torneren.android.app.utils.display.isScreenOn
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.isAndroid16OrHigherOnLargeScreen
import com.torneren.android.app.utils.kotlinextensions.setVisible
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.feature_article_details.R
import com.torneren.android.feature_article_details.databinding.ActivityDetailArticleBinding
import com.torneren.android.feature_article_details.domain.ArticleDetailSettings
import com.torneren.android.feature_article_details.domain.SetAutoplayVideos
import com.torneren.android.feature_article_details.domain.model.VideoHeader
import com.torneren.android.feature_article_details.presentation.ArticleDetailViewModel
import com.torneren.android.feature_article_details.presentation.Event
import com.torneren.android.feature_article_details.presentation.ViewState
import com.torneren.android.feature_article_details.ui.nativo.NativoInfiniteScrollHelper
import com.torneren.android.feature_article_details.ui.viewholders.CommerceViewHolder
import com.torneren.android.feature_article_details.ui.viewholders.header.HeaderViewHolder
import com.torneren.android.feature_article_details.ui.views.AutoPlayModalDialog
import com.welredor.android.PageTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import net.sydalor.android.articledetail.pageTrackerCoroutine
import net.sydalor.android.callbacks.CallbackDispatcher
import org.greenrobot.eventbus.Subscribe

class ArticleDetailActivity : HTVActivity() {

    private val pageType = "article"
    /**
     * Paused, resumed and closed along with the activity lifecycle; while it is null, the next
     * DisplayMoreContent event whose header is an article launches pageTrackerCoroutine.
     */
    internal var pageTracker: PageTracker? = null
    /**
     * Holds the single pending autoplay launch, which is cancelled before a new one starts so that
     * only the latest header to reach the top autoplays.
     */
    private var autoplayJob: Job? = null
    /**
     * Counts headers newly reached past position 0. For example, headers displayed at positions 0,
     * 5 and 9 in that order send no event, then events carrying 1 and 2.
     */
    private var endlessScrollCount = 0
    /**
     * Cleared when a different video is clicked and set on that video's next display, so the
     * display path repositions the hover at most once per click.
     */
    private var videoContentLoaded = false

    override val pgType: String
        get() = pageType

    override val mobileAdhesionAdContainerId: Int? = null

    /**
     * Assigned in onCreate before anything else reads it; setAutoplayEnabled and
     * onRestoreInstanceState also rely on it.
     */
    internal lateinit var binding: ActivityDetailArticleBinding
    private lateinit var videoPlayerAdapter: PlayerAdapter

    val viewModel: ArticleDetailViewModel by viewModel()
    private val settings: ArticleDetailSettings by inject()
    private val setAutoplayVideos: SetAutoplayVideos by inject()
    private val videoPlayerFragmentProvider: VideoPlayerFragmentProvider by inject()
    private val shareContent: ShareContent by inject()
    private val brazeAnalytics: BrazeAnalytics by inject()
    private val firebaseUserPropertiesCoordinator: FirebaseUserPropertiesCoordinator by inject()
    private val zennonexManager: ZennonexManager by inject()
    internal val welredorManager: IWelredorManager by inject()

    private val welredorArticleDataMapper = WelredorArticleDataMapper()

    /**
     * Stays null when onCreate returns early or the layout has no articleRecyclerView, so every
     * use goes through a null-safe call.
     */
    internal var adapter: ArticleAdapter? = null
    /**
     * Created alongside the adapter, so it is null in the same cases.
     */
    private var scrollManager: ScrollManager? = null

    /**
     * Highest header position counted for endless-scroll analytics; starting at -1 lets position 0
     * pass the check without sending an event.
     */
    private var lastScrolledPosition = -1

    /**
     * lazy caches requestedOrientation at its first read in onCreate, so later
     * lockScreenOrientation calls do not change this value for the current instance.
     */
    internal val orientation by lazy { requestedOrientation }
    /**
     * Both caches are handed to the adapter and emptied in onStop.
     */
    private val headerViewCache by lazy { AdViewCache() }
    private val contentViewCache by lazy { WebViewCache() }
    /**
     * The cast requires a VideoFragment under R.id.video_fragment by the first access; a missing
     * or different fragment throws on that access.
     */
    private val videoFragment by lazy { supportFragmentManager.findFragmentById(R.id.video_fragment) as VideoFragment }

    /**
     * Makes the top-picks analytics fire once per activity instance.
     */
    private var topPicksScrolled = false

    /**
     * Reloaded from settings in every onStart, and changed in between only by the autoplay modal
     * through setAutoplayEnabled.
     */
    private var autoplayEnabled = false

    /**
     * Kept so onSaveInstanceState can write the same state back when the layout has no
     * RecyclerView.
     */
    var restoredRecyclerViewState: Parcelable? = null

    /**
     * Stores and persists the choice, then resets lastHeaderDisplayed to -1 and calls onScrolled
     * with zero deltas, making ScrollManager run its scroll handling again for the current
     * position so the choice can apply to the header already on screen.
     */
    fun setAutoplayEnabled(enabled: Boolean) {
        autoplayEnabled = enabled
        setAutoplayVideos.execute(enabled)
        binding.articleRecyclerView?.let { recyclerView ->
            scrollManager?.lastHeaderDisplayed = -1
            scrollManager?.onScrolled(recyclerView, 0, 0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this activity as lifecycle owner, so the handler is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, ArticleDetailActivitySetupBackPressedHandlerClosure(this))

        binding = ActivityDetailArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        handleTopAndBottomInsets(binding.root)

        // Creates or reuses the player fragment in the videoHover container before any video can
        // be clicked or restored.
        videoPlayerAdapter = videoPlayerFragmentProvider.retrieveOrCreatePlayerFragment(
            supportFragmentManager,
            R.id.videoHover
        )

        // Both extras default when missing; an intent not built by createIntent gives itemId 0.
        val itemId: Int = intent.getIntExtra(ITEM_ID, 0)
        val fromMap: Boolean = intent.getBooleanExtra(STARTED_FROM_MAP, false)

        // Runs before the early return, so the view model is initialized even for landscape or an
        // invalid id.
        viewModel.initialize(itemId, fromMap)

        // Landscape or an itemId of 0 or below stops here: no listeners, adapter, ScrollManager,
        // observers or story flag are set up in that case.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || itemId <= 0) {
            return
        }

        FirebaseCrashlytics.getInstance()
            .setCustomKey("lastOpenedArticle", itemId)

        binding.appbar?.setBackArrowClickListener {
            finish()
        }
        binding.appbar?.setShareIconClickListener {
            viewModel.onClickedAppbarShareButton()
        }
        binding.articleDetailErrorTimeoutView?.setOnClickListener {
            viewModel.onErrorClicked()
        }
        binding.articleDetailErrorView?.setOnClickListener {
            viewModel.onErrorClicked()
        }
        binding.articleRecyclerView?.let { recyclerview ->
            val nativoBaseUrl = app.appConfig?.nativo_android_baseurl
            val nativoInfiniteScrollHelper = NativoInfiniteScrollHelper(this, nativoBaseUrl)
            val articleAdapter = ArticleAdapter(this, nativoInfiniteScrollHelper, headerViewCache, contentViewCache, ::onItemDisplayed)
            // PREVENT_WHEN_EMPTY holds the layout manager's restored scroll state until the
            // adapter has items, so restoring the position waits for the content.
            articleAdapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            adapter = articleAdapter
            recyclerview.layoutManager = LinearLayoutManager(this)
            recyclerview.adapter = articleAdapter
            val configOrientation = resources?.configuration?.orientation

            val displayDimensions = getDisplayDimensions()
            // Outside portrait (or with no configuration) the hover takes the full display height;
            // in portrait it is width divided by the aspect-ratio fraction and truncated, e.g.
            // width 1080 with a fraction of 1.5 gives 720.
            val height =
                if (configOrientation == null || configOrientation != Configuration.ORIENTATION_PORTRAIT) {
                    displayDimensions.height
                } else {
                    val aspectRatioFraction = resources.getFraction(
                        R.fraction.video_hover_aspect_ratio,
                        1,
                        1
                    )
                    (displayDimensions.width / aspectRatioFraction).toInt()
                }

            val videoHover: FrameLayout = binding.videoHover
            // Set before ScrollManager is built, so the container and videoHeightPx agree.
            videoHover.layoutParams.height = height

            scrollManager = ScrollManager(
                recyclerView = recyclerview,
                videoHover = videoHover,
                videoHeightPx = height,
                articleAdapter = articleAdapter,
                playerAdapter = videoPlayerAdapter,
                onHoverResetAction = ::resetVideoInfo
            )
        }

        // Restore instance
        if (viewModel.contentsBeingDisplayed.isNotEmpty()) {
            // Non-empty contents mean the view model kept its state across recreation; they are
            // re-added, and the hover is repositioned using the position stored on VideoFragment.
            adapter?.addAll(viewModel.contentsBeingDisplayed)
            scrollManager?.apply {
                clickedVideoAdapterIndex = videoFragment.clickedVideoPosition
                calculateNewVideoHoverPositionAndUpdate()
            }
        }

        val setAppbarTitle = CallbackDispatcher(this, 27)
        doOnChange(viewModel.appbarTitle) { setAppbarTitle(it) }
        // Observers are attached only after the adapter exists, so the first DisplayMoreContent
        // has somewhere to add contents.
        doOnChange(viewModel.viewState, ::onViewStateChanged)
        doOnChange(viewModel.events, ::onEventReceived)

        // The stored flag makes viewedAStory fire once across sessions rather than on every
        // article opened.
        if (!settings.userViewedAStory) {
            settings.userViewedAStory = true
            brazeAnalytics.viewedAStory()
        }
    }

    override fun onDestroy() {
        // The tracker is closed and dropped before super.onDestroy.
        pageTracker?.close()
        pageTracker = null
        super.onDestroy()
    }

    @Subscribe
    fun onFirstVisibleContentChanged(event: OnFirstVisibleContentChangedEvent) {
        logEventReceived(event)
        // Forwards the header now first in the list, keeping the view model's notion of the
        // current content in step with scrolling.
        viewModel.updateFirstVisibleContent(event.header)
    }

    @Subscribe
    fun onHeaderReachedTheTop(event: OnHeaderReachedTheTopEvent) {
        logEventReceived(event)
        // A header reaching the top becomes the current page: its meta replaces the activity's
        // meta before the screen view is sent with it.
        with(event.header) {
            //update new meta after load header reach the top
            this@ArticleDetailActivity.meta = this.meta

            // Track article view screen
            analyticsService.sendScreenView(this@ArticleDetailActivity.meta, type?.name, coid.toString())

            // Autoplay needs all three conditions: the setting on, a video header, and a Wi-Fi
            // connection.
            if (autoplayEnabled && this is VideoHeader && NetworkUtils.isConnectedOnWifi(this@ArticleDetailActivity)) {
                val position = event.position
                val videoHeader: VideoHeader = this
                autoplayJob?.cancel()
                // Runs the click handler on the main thread because it touches the player and the
                // VideoFragment.
                autoplayJob = this@ArticleDetailActivity.onStopScope.launch(Dispatchers.Main) {
                    onVideoHeaderClick(position, videoHeader)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        pageTracker?.pause()
    }

    @Subscribe
    fun onPlaylistEndedEvent(event: VideoStateEvent.OnPlaylistEndedEvent) {
        logEventReceived(event)
        // Without a ScrollManager the hover cannot be reset, so resetVideoInfo clears the clicked
        // video and player directly.
        scrollManager?.resetHover() ?: resetVideoInfo()
        // Ending a playlist returns the screen to portrait, matching the exit-fullscreen path.
        lockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Retrieve list state and list/item positions
        restoredRecyclerViewState = savedInstanceState.getParcelable(BUNDLE_RECYCLER_LAYOUT)
        // Applies the saved list position; with PREVENT_WHEN_EMPTY it takes effect once the
        // adapter has contents.
        binding.articleRecyclerView?.layoutManager?.onRestoreInstanceState(restoredRecyclerViewState)
    }

    override fun onResume() {
        super.onResume()
        pageTracker?.resume()
        // Compares against the orientation captured in onCreate, so a landscape-started instance
        // stays immersive and hides the CCPA view.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            // Immersive fullscreen system UI flags
            findViewById<View>(android.R.id.content)?.systemUiVisibility = 5894
            toggleCCPAVisibility(false)
            return
        }
        toggleCCPAVisibility(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save list state and list/item positions
        val recyclerView = binding.articleRecyclerView
        // Without a RecyclerView the previously restored state is passed through unchanged, so it
        // is not lost across a second recreation.
        val recyclerViewState = if (recyclerView == null) {
            restoredRecyclerViewState
        } else {
            recyclerView.layoutManager?.onSaveInstanceState()
        }
        outState.putParcelable(BUNDLE_RECYCLER_LAYOUT, recyclerViewState)
    }

    override fun onStart() {
        super.onStart()

        // Re-reads the setting each time the activity becomes visible, in case it changed
        // elsewhere.
        autoplayEnabled = settings.isAutoplayVideoEnabled

        registerToEventBus()

        adapter?.onActivityStart()

        // On return to the screen, the header currently first in the list is pushed to the view
        // model again.
        scrollManager?.getHeaderFromFirstVisibleContent()?.let(viewModel::updateFirstVisibleContent)
    }

    override fun onStop() {
        // Unregistering first stops bus events from reaching the activity while it tears down; the
        // view caches are then emptied.
        unregisterFromEventBus()
        viewModel.onStop()
        headerViewCache.clear()
        contentViewCache.clear()
        super.onStop()
    }

    /**
     * Does nothing but show a toast when offline. Clicking the video already selected does
     * nothing; a different coid releases the old player, records position and coid on
     * VideoFragment, then repositions the hover and loads the new content.
     */
    fun onVideoHeaderClick(clickedVideoPosition: Int, videoHeader: VideoHeader) {
        val videoContent = videoHeader.videoContent

        if (!NetworkUtils.isConnected(this)) {
            showHtvToast(torneren.android.feature_common.R.string.no_connection_error)
            return
        }

        if (videoContent.coid != videoFragment.clickedVideoCoid) {
            videoContentLoaded = false
            videoPlayerAdapter.releasePlayer() // Stops old player
            videoFragment.clickedVideoPosition = clickedVideoPosition // Keep clicked Video Position
            videoFragment.clickedVideoCoid = videoContent.coid // Clicked Video Id
            loadVideoContent(videoContent = videoContent, skipLoadContent = false)
        }
    }

    /**
     * Called when a video header is displayed. With the screen off the clicked coid is cleared, so
     * this video no longer counts as clicked and a later click loads it again. Otherwise the
     * clicked video's first display after a click repositions the hover without reloading the
     * content.
     */
    fun onVideoHeaderDisplayed(header: VideoHeader) {
        val videoContent = header.videoContent
        val isClickedVideo = videoFragment.clickedVideoCoid == videoContent.coid
        if (!isScreenOn()) {
            videoFragment.clickedVideoCoid = 0
            return
        }

        if (isClickedVideo && !videoContentLoaded) {
            videoContentLoaded = true
            loadVideoContent(
                videoContent = videoContent,
                skipLoadContent = true
            )
        }
    }

    /**
     * Receives every displayed view holder from the adapter; only header and commerce holders are
     * handled.
     */
    internal fun onItemDisplayed(position: Int, viewHolder: RecyclerView.ViewHolder) {
        when (viewHolder) {
            is HeaderViewHolder<*> -> {
                val header = viewHolder.currentItem

                // A header counts only with non-null meta and a position beyond the highest
                // counted, so scrolling back up or redisplaying never counts twice.
                if (header.meta != null && position > lastScrolledPosition) {
                    lastScrolledPosition = position

                    // Don't send an event for the first item
                    if (position > 0) {
                        endlessScrollCount++
                        firebaseAnalyticsManager.sendEvent(
                            FirebaseEvent.UserScrolledToNewArticleViaEndlessScroll(endlessScrollCount)
                        )
                    }
                }

                // Every displayed header reaches the view model, whether or not it was counted.
                viewModel.headerIsBeingDisplayed(header)
            }
            is CommerceViewHolder -> {
                if (!topPicksScrolled) {
                    topPicksScrolled = true
                    // The flush is requested right after the top-picks event, once per instance.
                    brazeAnalytics.scrolledToTopPicks()
                    brazeAnalytics.requestImmediateDataFlush()
                }
            }
        }
    }

    internal fun onViewStateChanged(viewState: ViewState) {
        // Each state shows exactly one of loading, content or the error views; the hover is shown
        // only together with the list.
        when (viewState) {
            is ViewState.ShowLoading -> setViewVisibility(binding, showLoadingView = true)
            is ViewState.ShowContent -> setViewVisibility(binding, showRecyclerView = true)
            is ViewState.ShowError -> setViewVisibility(
                binding,
                showErrorView = !viewState.isTimeout,
                showTimeoutErrorView = viewState.isTimeout
            )
        }
    }

    internal fun onEventReceived(event: Event) {
        when (event) {
            is Event.DisplayMoreContent -> {
                // Analytics and tracking run for each batch before its contents are appended.
                with(event.contentDetails) {
                    brazeAnalytics.storyViewedCategories(this.header.meta, this.header.coid)
                    // Matches the collection prefix ignoring case; a null meta or collection skips
                    // the near-me event.
                    if (this.header.meta?.collection?.startsWith("map-collection-", ignoreCase = true) == true) {
                        brazeAnalytics.viewedNearMeArticle()
                    }

                    // Track the first content loaded in this article viewing session
                    firebaseUserPropertiesCoordinator.trackFirstContentArticle(this.header.meta, this.header.coid)

                    // Start Welredor page tracking for articles
                    if (pageTracker == null) {
                        if (this.header.type != ContentType.article) {
                            Timber.tag(this@ArticleDetailActivity.LOG_TAG)
                            Timber.d("Welredor: Skipping content type=${this.header.type}")
                        } else if (pageTracker != null) {
                            Timber.tag(this@ArticleDetailActivity.LOG_TAG)
                            Timber.d("Welredor: PageTracker already created, skipping")
                        } else {
                            val apiStationName = getString(stationResourceResolver.getApiStationResId())

                            val welredorArticleData =
                                welredorArticleDataMapper.mapArticleHeader(
                                    this.header,
                                    apiStationName
                                )

                            // Launched in lifecycleScope, which ties the tracking coroutine to the
                            // activity's lifecycle.
                            lifecycleScope.launch {
                                pageTrackerCoroutine(
                                    this@ArticleDetailActivity,
                                    this@with.header,
                                    welredorArticleData
                                )
                            }
                        }
                    }

                    // Contents are appended whether or not tracking started.
                    adapter?.addAll(this.allContents)
                }
            }

            is Event.Share -> shareContent.execute(
                this,
                event.item,
                "detail"
            )

            is Event.ShowZennonexBanner -> {
                // The consent instance is initialized with the fragment manager before showConsent
                // is called.
                zennonexManager.initializeZennonexInstance(supportFragmentManager, this)
                zennonexManager.showConsent()
            }

            is Event.ShowAutoplayModal -> {
                // Both buttons dismiss the dialog and then apply the choice through
                // setAutoplayEnabled, which also persists it.
                AutoPlayModalDialog(this).apply {
                    setButtonOkClickListener {
                        dismiss()
                        setAutoplayEnabled(true)
                    }
                    setButtonNoClickListener {
                        dismiss()
                        setAutoplayEnabled(false)
                    }
                    show()
                }
            }

            is Event.ShowZennonexBannerAndAutoplayModal -> {
                // Shows the consent banner and the autoplay modal together, in that order.
                zennonexManager.initializeZennonexInstance(supportFragmentManager, this)
                zennonexManager.showConsent()
                AutoPlayModalDialog(this).apply {
                    setButtonOkClickListener {
                        dismiss()
                        setAutoplayEnabled(true)
                    }
                    setButtonNoClickListener {
                        dismiss()
                        setAutoplayEnabled(false)
                    }
                    show()
                }
            }
        }
    }

    @Subscribe
    fun onClickedFullscreenEvent(event: ClickedFullscreenEvent) {
        logEventReceived(event)
        // No fullscreen orientation lock on large screens with Android 16 or higher
        if (isAndroid16OrHigherOnLargeScreen) return
        when (event) {
            is ClickedEnterFullscreenEvent -> lockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
            is ClickedExitFullscreenEvent -> lockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        }
    }

    /**
     * Every flag defaults to false, so a call shows only the views it names and hides the rest.
     */
    private fun setViewVisibility(
        binding: ActivityDetailArticleBinding,
        showLoadingView: Boolean = false,
        showRecyclerView: Boolean = false,
        showErrorView: Boolean = false,
        showTimeoutErrorView: Boolean = false,
    ) {
        binding.articleDetailLoadingView?.setVisible(showLoadingView)
        binding.articleDetailErrorView?.setVisible(showErrorView)
        binding.articleDetailErrorTimeoutView?.setVisible(showTimeoutErrorView)
        binding.articleRecyclerView?.setVisible(showRecyclerView)
        binding.videoHover.setVisible(showRecyclerView)
    }

    /**
     * The hover is always repositioned from VideoFragment's stored position; the content is loaded
     * only when skipLoadContent is false, i.e. on the click path.
     */
    private fun loadVideoContent(videoContent: DetailContent, skipLoadContent: Boolean) {
        scrollManager?.apply {
            clickedVideoAdapterIndex = videoFragment.clickedVideoPosition
            calculateNewVideoHoverPositionAndUpdate()
        }

        if (!skipLoadContent) videoPlayerAdapter.loadContent(videoContent)
    }

    /**
     * Position -1 and coid 0 mark that no video is clicked; the player is released as well.
     */
    private fun resetVideoInfo() {
        videoFragment.clickedVideoPosition = -1
        videoFragment.clickedVideoCoid = 0
        videoPlayerAdapter.releasePlayer()
    }

    companion object {
        private const val ITEM_ID = "itemId"
        private const val STARTED_FROM_MAP = "startedFromMap"
        private const val BUNDLE_RECYCLER_LAYOUT = "BUNDLE_RECYCLER_LAYOUT"

        /**
         * The only place shown that sets both extras; fromMap defaults to false.
         */
        fun createIntent(context: Context, articleCoid: Int, fromMap: Boolean = false): Intent {
            return Intent(context, ArticleDetailActivity::class.java).apply {
                putExtra(ITEM_ID, articleCoid)
                putExtra(STARTED_FROM_MAP, fromMap)
            }
        }
    }
}
