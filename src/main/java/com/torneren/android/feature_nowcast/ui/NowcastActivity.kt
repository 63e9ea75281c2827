/*
 * Runs full-screen nowcast playback and turns view-model events into player, banner, browser and
 * finish actions. onCreate builds the player adapter, countdown, ads wrapper and banner helper,
 * and attaches handleEvent before calling viewModel.initialize(). In handleEvent, Play loads a
 * playlist straight into the adapter, while PlayWithDAI passes its DaiInputParams to the ads
 * wrapper. The event bus and the progress tracker are registered in onStart and removed in onStop.
 * A playlist-ended bus event starts the countdown, and onPause stops it; non-ad video starts are
 * reported back to the view model.
 */
package com.torneren.android.feature_nowcast.ui

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elnefen.android.hub.androidutils.miscellaneous.LOG_TAG
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.chromecast.ChromecastEvent
import com.torneren.android.app.chromecast.ChromecastUtils
import com.torneren.android.app.data.IHeaderLoader
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.utils.doOnChange
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.VideoPlayerFragmentProvider
import com.torneren.android.app.videoplayer.VideoProgressTracker
import com.torneren.android.feature_nowcast.R
import com.torneren.android.feature_nowcast.databinding.ActivityExoNowcastBinding
import com.torneren.android.feature_nowcast.presentation.Event
import com.torneren.android.feature_nowcast.presentation.NowcastViewModel
import kotlinx.coroutines.launch
import net.sydalor.android.nowcast.FinishActivityLambda
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NowcastActivity : HTVActivity() {
    /**
     * These lateinit fields are set only in onCreate; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityExoNowcastBinding

    private lateinit var vlBannerAnimationHelper: VLBannerAnimationHelper

    private val videoPlayerFragmentProvider: VideoPlayerFragmentProvider by inject()

    private val headerLoader: IHeaderLoader by inject()

    private lateinit var countdownManager: NowcastCountdownManager

    private lateinit var playerAdapter: PlayerAdapter

    private lateinit var nowcastAdsWrapper: NowcastAdsWrapper

    private val viewModel: NowcastViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Lay out edge to edge, behind the system bars
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityExoNowcastBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val windowController = WindowInsetsControllerCompat(
            window,
            window.decorView,
        )
        // Bars stay hidden and come back only briefly after a swipe from the screen edge.
        windowController.hide(WindowInsetsCompat.Type.systemBars())
        windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        vlBannerAnimationHelper = VLBannerAnimationHelper(binding.bannerContainer)
        binding.bannerView.setOnClickListener { viewModel.onVeryLocalBannerClicked() }
        binding.bannerClose.setOnClickListener { viewModel.onVeryLocalBannerDismissClicked() }

        // The adapter must exist before NowcastAdsWrapper receives it and before onStart adds the
        // progress tracker to it.
        playerAdapter = videoPlayerFragmentProvider.retrieveOrCreatePlayerFragment(supportFragmentManager, R.id.exo_fragment)
        countdownManager = NowcastCountdownManager(this, binding.countdownTv, headerLoader)
        nowcastAdsWrapper = NowcastAdsWrapper(this, playerAdapter, binding.adUiContainer)
        // The wrapper is initialized before any event is handled, so a PlayWithDAI event finds it
        // ready for requestAndPlayAds.
        nowcastAdsWrapper.initialize()

        // The handler is attached before initialize(), so events sent during initialization reach
        // handleEvent.
        doOnChange(viewModel.events, ::handleEvent)
        viewModel.initialize()
    }

    override fun onDestroy() {
        // The ads wrapper is released before the base activity tears down.
        nowcastAdsWrapper.destroy()
        super.onDestroy()
    }

    override val mobileAdhesionAdContainerId: Int?
        get() = null
    override val shouldHaveCCPAButton: Boolean
        get() = false

    override fun finish(showTransition: Boolean) {
        // Runs applyFlippityFloppityWorkaround on every finish, including the finish(false) from
        // FinishActivity events.
        applyFlippityFloppityWorkaround()
        super.finish(showTransition)
    }

    override fun onPause() {
        // Once stopped here, the countdown restarts only on a later playlist-ended event; onResume
        // does not restart it.
        countdownManager.stop()
        super.onPause()
    }

    @Subscribe
    fun onPlayListEndedEvent(event: VideoStateEvent.OnPlaylistEndedEvent) {
        logEventReceived(event)
        countdownManager.start()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing in onStart and unsubscribing in onStop means bus events arrive only while
        // the activity is visible.
        this.registerToEventBus()
        playerAdapter.addVideoProgressTracker(videoProgressTracker)
    }

    @Subscribe
    fun onStartedStreamingToChromecast(event: ChromecastEvent.OnStartedStreamingToChromecastEvent) {
        // Only a non-null, non-empty media URL hands playback to the Chromecast player activity;
        // this activity then finishes itself from a coroutine.
        if (!event.mediaUrl.isNullOrEmpty()) {
            ChromecastUtils.launchPlayerActivity(this)
            launch { FinishActivityLambda(this@NowcastActivity)() }
        }
    }

    override fun onStop() {
        playerAdapter.removeVideoProgressTracker(videoProgressTracker)
        this.unregisterFromEventBus()
        super.onStop()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Swiped-in bars are transient, and regaining focus hides them again.
        if (hasFocus) {
            // Hide the system bars when we regain focus
            val windowController = WindowInsetsControllerCompat(
                window,
                window.decorView,
            )
            windowController.hide(WindowInsetsCompat.Type.systemBars())
            windowController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    /**
     * Property initializers run during construction, so this tracker exists before onStart first
     * adds it; ad starts are ignored, and a null playlistItem is passed on as is.
     */
    private val videoProgressTracker = object : VideoProgressTracker {
        override fun onVideoStarted(isAd: Boolean, playlistItem: PlaylistItem?) {
            if (!isAd) {
                viewModel.onContentVideoStarted(playlistItem)
            }
        }
    }

    private fun handleEvent(event: Event) {
        when (event) {
            is Event.ToggleVeryLocalBanner -> if (event.show) {
                vlBannerAnimationHelper.showBanner()
            } else {
                vlBannerAnimationHelper.hideBanner()
            }
            Event.FinishActivity -> finish(false)
            is Event.LaunchBrowser -> getNavigator().launchBrowser(this, event.url)
            is Event.Play -> {
                val message = "Starting playback WITHOUT DAI. ${event.playlist}"
                Timber.tag(LOG_TAG)
                Timber.d(message)
                // Live or upcoming content turns off both analytics tracking and recommendations;
                // for example, isLiveOrUpcoming = true sets both to false.
                playerAdapter.trackFirebaseAnalytics = !event.isLiveOrUpcoming
                playerAdapter.enableCreamRecommendations = !event.isLiveOrUpcoming
                // An empty playlist leaves the Chromecast URL null.
                playerAdapter.chromecastUrl = event.playlist.items.firstOrNull()?.url
                playerAdapter.loadMedia(event.playlist)
            }
            is Event.PlayWithDAI -> {
                val message = "Starting playback WITH DAI. ${event.daiInputParams}"
                Timber.tag(LOG_TAG)
                Timber.d(message)
                playerAdapter.trackFirebaseAnalytics = !event.isLiveOrUpcoming
                playerAdapter.enableCreamRecommendations = !event.isLiveOrUpcoming
                // The DAI asset id, not a URL, becomes the Chromecast live value, while
                // chromecastUrl takes the playlist item's URL.
                playerAdapter.chromecastLiveUrl = event.daiInputParams.daiAssetId
                playerAdapter.chromecastUrl = event.daiInputParams.playlistItem.url

                // loadMedia is not called on this path; the ads wrapper starts playback from the
                // DAI params.
                nowcastAdsWrapper.requestAndPlayAds(event.daiInputParams)
            }
        }
    }
}
