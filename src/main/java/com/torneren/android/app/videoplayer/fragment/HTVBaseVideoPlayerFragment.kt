/*
 * Runs a media3 ExoPlayer over a playlist and wraps each item's media source in an IMA ads source
 * when a preroll tag is present. onCreate builds the HTTP data source factories. onResume sets
 * resumed and calls initializePlayer, which creates the player if needed and launches a UI
 * coroutine to load the current item. onPause releases the player and saves its position.
 * playItemAtPlaylistIndex tears down the player and ads loader, clears the saved position and
 * reinitializes. Subclasses supply playerUI, the preroll tag lookup and ad tag processing.
 */
package com.torneren.android.app.videoplayer.fragment

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.AdViewProvider
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Timeline
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.ui.PlayerControlView
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVFragment
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.CaptionPreferenceManager
import com.torneren.android.app.videoplayer.CustomControlsDispatcher
import com.torneren.android.app.videoplayer.CustomMediaSourceFactory
import com.torneren.android.app.videoplayer.ExoPlayerPlayerCallback
import com.torneren.android.app.videoplayer.PlayerAdapter
import com.torneren.android.app.videoplayer.PlayerEventListener
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.app.videoplayer.PlaylistItem
import com.torneren.android.app.videoplayer.TrackSelectionHelper
import com.torneren.android.app.videoplayer.VideoProgressTracker
import com.torneren.android.app.videoplayer.ui.PlayerUI
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import net.sydalor.android.videoplayer2.VideoPlayerEventHandler
import net.sydalor.android.videoplayer2.VideoPlayerStateListener
import net.sydalor.android.videoplayer2.loadPlaylistItem
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.io.IOException

/**
 * Exposes playback to callers through PlayerAdapter, receives IMA ad events through onAdEvent and
 * media source load errors through onLoadError.
 */
@UnstableApi
abstract class HTVBaseVideoPlayerFragment : HTVFragment(), PlayerAdapter, AdEvent.AdEventListener, MediaSourceEventListener {

    /**
     * Null between releasePlayer and the next createPlayer, so every use goes through a safe call.
     */
    var player: ExoPlayer? = null
    private lateinit var mediaDataSourceFactory: DefaultDataSource.Factory
    private lateinit var mediaSourceFactory: CustomMediaSourceFactory
    internal var trackSelectionHelper: TrackSelectionHelper? = null
    internal var progressTracker: VideoProgressTracker? = null

    var playlist: Playlist? = null
    /**
     * The fragment's own copy of the play intent, which outlives the player: releasePlayer copies
     * the player's flag into it, and createPlayer and onResume write it back.
     */
    private var playWhenReady: Boolean = false
    /**
     * Set by buildMediaSource when building fails and cleared once loadMediaSource prepares a
     * source.
     */
    internal var hasError: Boolean = false


    private val captionPreferences: CaptionPreferenceManager by inject()

    /**
     * The unprocessed tag the current adsLoader was built for; a different tag in
     * buildAdMediaSource releases the loader so a fresh one is built.
     */
    private var adTagUri: Uri? = null
    private var adsLoader: ImaAdsLoader? = null
    /**
     * Gates initializePlayer; true only between onResume and onPause.
     */
    private var resumed: Boolean = false

    //region PlayerAdapter Implementation

    override var exoplayerCallback: ExoPlayerPlayerCallback? = null

    /**
     * -1 means no item is selected; onPlaylistEnded resets it to -1.
     */
    override var currentPlaylistIndex: Int = -1
        protected set

    /**
     * Null for index -1 or an out-of-range index, for example index 3 in a two-item playlist,
     * because getOrNull returns null there.
     */
    val currentPlayingItem: PlaylistItem?
        get() = currentPlaylistIndex
                .takeIf { it != -1 }
                ?.let { playlist?.items?.getOrNull(it) }

    override val currentPlaylistItem: PlaylistItem?
        get() = currentPlayingItem

    override val currentPlaylist: List<PlaylistItem>
        get() = playlist?.items ?: emptyList()

    override fun appendItemsToPlaylist(newItems: List<PlaylistItem>) {
        // When playlist is null, copy is never called, so the new items are dropped and playlist
        // stays null.
        playlist = playlist?.copy(items = (playlist?.items ?: emptyList()) + newItems)
    }

    /**
     * Reports the play-when-ready flag, so it is also true while the player is buffering.
     */
    override val isPlaying: Boolean
        get() = player?.playWhenReady ?: false

    override fun playItemAtPlaylistIndex(index: Int) {
        Timber.tag(LOG_TAG).d("playItemAtPlaylistIndex $index")

        // Must be set before initializePlayer, which reads currentPlayingItem to choose what to
        // load.
        currentPlaylistIndex = index
        // Cancels whatever job currentJob holds so that work for the previous item stops.
        currentJob?.cancel()
        currentJob = null
        playerUI.togglePlaylistOverlay(false)

        // releasePlayer saves the old position, and the resets below then discard it so the new
        // item starts from its default position.
        releasePlayer()
        releaseAdsLoader()

        playWhenReady = true
        savedWindowIndex = C.INDEX_UNSET
        savedPosition = C.TIME_UNSET

        initializePlayer()

        currentPlayingItem?.let { playerUI.onNewPlaylistItem(it) }
    }

    internal var currentJob: Job? = null

    /**
     * Holds the fragment's monitor, so two calls cannot create two players at once.
     */
    @Synchronized
    fun initializePlayer() {
        val itemToPlay = playlist
        val ctx = context
        // Returns before onResume, with an empty or missing playlist, or when detached; onResume
        // calls it again later.
        if (!resumed || itemToPlay == null || itemToPlay.items.isEmpty() || ctx == null) {
            return
        }

        if (player == null) {
            createPlayer(ctx)
        }

        // With index -1, for example after onPlaylistEnded, a player is created but nothing is
        // loaded.
        val currentPlaylistItem = currentPlayingItem ?: return

        // The playlist captured in itemToPlay is passed on, not the field, which may be replaced
        // while the coroutine runs.
        launch(context = dispatchers.ui) {
            loadPlaylistItem(itemToPlay, currentPlaylistItem)
        }
    }

    /**
     * Subclasses return the raw preroll tag; null or blank makes buildAdMediaSource return the
     * unwrapped source.
     */
    abstract suspend fun getUnprocessedPrerollTag(currentPlaylist: Playlist, itemToPlay: PlaylistItem): String?

    override fun refresh() {
        initializePlayer()
    }

    /**
     * Unlike playItemAtPlaylistIndex, this keeps the existing player and ads loader and only
     * resets index and saved position.
     */
    fun restartPlaylist() {
        currentPlaylistIndex = 0
        savedWindowIndex = C.INDEX_UNSET
        savedPosition = C.TIME_UNSET
        initializePlayer()
    }

    open fun onPlaylistEnded() {
        Timber.tag(LOG_TAG).d("onPlaylistEnded")

        // when playlist has ended, we reset.
        currentPlaylistIndex = -1

        postEvent(VideoStateEvent.OnPlaylistEndedEvent())
    }

    override fun resume() {
        player?.run { playWhenReady = true }
    }

    override fun pause() {
        // Also cancels currentJob, so pending work for the item stops along with playback.
        player?.run { playWhenReady = false }
        currentJob?.cancel()
        currentJob = null
    }

    fun getPosition(): Long = player?.currentPosition ?: 0

    override val duration: Long
        get() = player?.duration ?: 0

    override fun seekTo(positionMs: Long) {
        player?.seekTo(positionMs)
    }

    override fun enableCaptions(doEnable: Boolean) {
        captionPreferences.userWantsCaption = doEnable
        // The preference is stored even without a player, and updateButtonsAndCaptionsVisibilities
        // applies it to the next player.
        player?.let {
            playerView?.subtitleView?.let { subtitleView ->
                subtitleView.setUserDefaultTextSize()
                subtitleView.setUserDefaultStyle()
            }
            trackSelectionHelper?.setClosedCaptionsState(it, doEnable)
        }
    }

    /**
     * An empty playlist is ignored. Otherwise playback starts at index 0 before the UI receives
     * the list.
     */
    override fun loadMedia(newPlaylist: Playlist) {
        if (newPlaylist.items.isEmpty()) return
        playlist = newPlaylist
        playItemAtPlaylistIndex(0)
        playerUI.setPlaylist(currentPlaylist)
    }

    //endregion

    abstract val playerUI: PlayerUI
    val playerView: PlayerView?
        get() = playerUI.getExoplayerView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext()
        val userAgent = Util.getUserAgent(context, getString(R.string.app_name))
        // Connect and read timeouts are 20 seconds each, and redirects between http and https are
        // followed.
        val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
            setUserAgent(userAgent)
            setConnectTimeoutMs(20000)
            setReadTimeoutMs(20000)
            setAllowCrossProtocolRedirects(true)
        }
        // DefaultDataSource serves local URIs itself and hands network URIs to the HTTP factory
        // above.
        mediaDataSourceFactory = DefaultDataSource.Factory(context, dataSourceFactory)
        mediaSourceFactory = CustomMediaSourceFactory(mediaDataSourceFactory)

        playWhenReady = true
        // The fragment instance is kept across configuration changes, so the player fields and
        // saved position survive them.
        retainInstance = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        playerView?.apply {
            requestFocus()
            setControllerVisibilityListener(controllerVisibilityListener)
            // Wraps the player in CustomControlsDispatcher only if one already exists; otherwise
            // createPlayer later gives the view the plain player. The lambda also updates the
            // fragment's playWhenReady field.
            player = this@HTVBaseVideoPlayerFragment.player?.let {
                CustomControlsDispatcher(it, { enabled -> playWhenReady = enabled; VideoPlayerEventHandler(this@HTVBaseVideoPlayerFragment, 3)(enabled) }, VideoPlayerStateListener(this@HTVBaseVideoPlayerFragment, 1))
            }
        }
        playerUI.onViewReady(view)
        playerUI.setPlaylist(currentPlaylist)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val playerUI = playerUI
        return playerUI.createView(inflater, container)
    }

    override fun onPause() {
        // Cleared before releasing so a later initializePlayer call returns early.
        resumed = false
        releasePlayer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        initializePlayer()
        // Restores the saved play intent; nothing happens if initializePlayer created no player.
        player?.playWhenReady = playWhenReady
    }

    override fun onDestroy() {
        // The ads loader is released only here and on item changes; releasePlayer just detaches
        // it, so it survives a pause.
        releaseAdsLoader()
        super.onDestroy()
        playerUI.destroyView()
    }

    open fun onAboutToShowNextVideoOverlay(nextItem: PlaylistItem) {}

    open fun onAboutToPlayNextVideo(item: PlaylistItem) {}

    open fun onControlsShown() {}
    open fun onControlsHidden() {}

    /**
     * The no-argument constructor binds to the looper of the thread that creates the fragment;
     * AdsMediaSource delivers events through it.
     */
    private val handler = Handler()
    /**
     * Attached to each new player in createPlayer; the last lambda refreshes the caption button
     * state.
     */
    private val playerEventListener = PlayerEventListener(
        VideoPlayerEventHandler(this, 0),
        VideoPlayerEventHandler(this, 1),
        VideoPlayerEventHandler(this, 2),
        VideoPlayerStateListener(this, 0),
        { updateButtonsAndCaptionsVisibilities() }
    )

    /**
     * Runs inside createPlayer before the player field is assigned, so overrides must use the
     * argument. The default tracker is null, so nothing is tracked.
     */
    open fun onPlayerInstanceCreated(playerInstance: ExoPlayer) {
        progressTracker = buildVideoProgressTracker(playerInstance)
        progressTracker?.start()
    }

    open fun buildVideoProgressTracker(playerInstance: ExoPlayer): VideoProgressTracker? = null

    private val controllerVisibilityListener = PlayerView.ControllerVisibilityListener {
        if (it == View.VISIBLE) onControlsShown() else onControlsHidden()
    }

    /**
     * C.INDEX_UNSET means no saved start, and loadMediaSource then resets to the default position.
     */
    internal var savedWindowIndex: Int = C.INDEX_UNSET
    internal var savedPosition: Long = C.TIME_UNSET

    /**
     * Example: duration 60000 and position 55000 with offset 10000 gives 65000, which is past the
     * duration, so false. An unknown duration is C.TIME_UNSET, which is negative, so it fails the
     * duration check.
     */
    override fun canSeekBy(offset: Long): Boolean {
        return player?.let {
            val seekPosition = it.contentPosition + offset
            it.isCurrentMediaItemSeekable
                    && it.duration > 0
                    && seekPosition < it.duration
                    && seekPosition >= 0

        } ?: false
    }

    /**
     * Reused on each read, because getPeriod fills it in place.
     */
    private val period = Timeline.Period()

    /**
     * Position relative to the current period. Example: the period starts 5000 ms into the window
     * and the position is 12000, giving 7000. An empty timeline counts as offset 0.
     */
    override val currentPositionInPeriod: Long
        get() =
        player?.let { player ->
            val periodPositionInWindow = player.currentTimeline?.takeUnless { it.isEmpty }
                ?.let { timeline -> timeline.getPeriod(player.currentPeriodIndex, period)?.positionInWindowMs }
                ?: 0L
            getPosition() - periodPositionInWindow
        } ?: 0

    /**
     * C.TIME_UNSET without a player, while getPosition returns 0 in that case.
     */
    override val currentPosition: Long
        get() = player?.currentPosition ?: C.TIME_UNSET

    fun savePlaybackPosition() {
        savedWindowIndex = player?.currentMediaItemIndex ?: C.INDEX_UNSET
        // A negative content position is clamped to 0.
        savedPosition = maxOf(0L, (player?.contentPosition ?: 0L))
    }

    override fun onAdEvent(adEvent: AdEvent) {
        // Log AdEvent type.
        if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
            Timber.tag(LOG_TAG).d("AdEvent: $adEvent")
        }

        // Handle AdEvent.
        when (adEvent.type) {

            // The SDK asks to pause content because an ad is starting, so an ad begin event (flag
            // true) is posted and tracked.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                Timber.tag(LOG_TAG).d("onAdStarted")
                postEvent( VideoStateEvent.OnVideoBeginEvent(true))
                progressTracker?.onVideoStarted(true, currentPlayingItem)
                playerUI.togglePlaylistOverlay(false)
            }
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> onAdEnded()
            else -> {
            }
        }
    }


    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // Only ad load failures are handled. They are treated as the end of the ad, so tracking
        // moves on to content.
        if (error is AdsMediaSource.AdLoadException) {
            Timber.tag(LOG_TAG).e(null as Throwable?, "onAdLoadError")
            onAdEnded()
        }
    }

    /**
     * Posts ad-ended and then content-begin, in that order, to both the event bus and the tracker.
     */
    fun onAdEnded() {
        Timber.tag(LOG_TAG).d("onAdEnded")
        postEvent(VideoStateEvent.OnVideoEndedEvent(true))
        progressTracker?.onVideoEnded(true)

        postEvent(VideoStateEvent.OnVideoBeginEvent(false))
        progressTracker?.onVideoStarted(false, currentPlayingItem)
    }

    override val isShowingAd: Boolean
        get() = player?.isPlayingAd == true

    override val volumePercentage: Int
        get() = ((player?.volume ?: 0f) * 100).toInt()

    override val isShowingController: Boolean
        get() = playerView?.isControllerFullyVisible == true

    override fun showControls(show: Boolean) {
        if (show) playerView?.showController() else playerView?.hideController()
    }

    override fun toggleControlsAlwaysVisible(keepVisible: Boolean) {
        // A timeout of 0 keeps the controller shown until it is hidden explicitly.
        playerView?.setControllerShowTimeoutMs(if (keepVisible) 0 else PlayerControlView.DEFAULT_SHOW_TIMEOUT_MS)
    }

    override fun toggleControlsAlwaysInvisible(keepInvisible: Boolean) {
        playerView?.useController = !keepInvisible
    }

    override val isCaptionsEnabled: Boolean
        get() = captionPreferences.userWantsCaption

    fun createPlayer(context: Context) {
        Timber.tag(LOG_TAG).d("instantiateNewPlayer")
        // Clears any earlier error display. A new track selector and helper are built for each
        // player.
        playerUI.toggleErrorContainer(false)

        val trackSelector = DefaultTrackSelector(context)
        trackSelectionHelper = TrackSelectionHelper(trackSelector)
        val newPlayer = ExoPlayer.Builder(context)
            .setTrackSelector(trackSelector)
            .build()
            .apply {
                addAnalyticsListener(playerEventListener)
            }
            .also {
                // The view gets the plain player here, not the CustomControlsDispatcher wrapper
                // from onViewCreated.
                playerView?.player = it
                onPlayerInstanceCreated(it)
            }
        newPlayer.playWhenReady = playWhenReady
        player = newPlayer
        updateButtonsAndCaptionsVisibilities()
    }

    open fun updateButtonsAndCaptionsVisibilities() {
        Timber.tag(LOG_TAG).v("updateButtonsAndCaptionsVisibilities")
        val captionsEnabled = player?.run { trackSelectionHelper?.isCaptionsEnabled(this) } ?: false
        // The captions button shows only when English captions are found, and its state reflects
        // whether captions are on.
        playerUI.toggleCaptionsButton(player?.run { trackSelectionHelper?.getEnglishCaptions(this) } != null, captionsEnabled)
        // Reapplies the stored preference to the new player's tracks.
        enableCaptions(isCaptionsEnabled)
    }

    fun releaseAdsLoader() {
        Timber.tag(LOG_TAG).d("releaseAdsLoader")
        // Runs only when a loader exists; clearing the overlay removes views the ad UI added.
        adsLoader?.run {
            release()
            adsLoader = null
            adTagUri = null
            playerView?.overlayFrameLayout?.removeAllViews()
        }
    }

    override fun releasePlayer() {
        player?.run {
            // Copies the player's flag into the fragment field before release, so onResume can
            // restore it.
            this@HTVBaseVideoPlayerFragment.playWhenReady = playWhenReady
            savePlaybackPosition()
            release()
            player = null
            progressTracker?.stop()
            progressTracker = null
            trackSelectionHelper = null
        }
        // Detached even when no player existed, so the loader holds no old player.
        adsLoader?.setPlayer(null)
    }

    /**
     * Subclasses turn the raw tag into the tag actually requested; null becomes an empty URI in
     * buildAdMediaSource.
     */
    abstract suspend fun processAdTag(originalAdTag: String?): String?

    internal suspend fun buildMediaSource(item: PlaylistItem, unprocessedPrerollTag: String?): MediaSource? {
        Timber.tag(LOG_TAG).d("buildMediaSource for ${item.title}")
        return try {
            // A null url is parsed as an empty string.
            val source = mediaSourceFactory.createMediaSource(MediaItem.fromUri(Uri.parse(item.url ?: "")))
            // The fragment may have been detached while the preroll tag was loading
            if (context == null) {
                releaseAdsLoader()
                return null
            }
            buildAdMediaSource(requireContext(), source, unprocessedPrerollTag)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.tag(LOG_TAG).e(e, "buildMediaSource exception")
            hasError = true
            playerUI.toggleErrorContainer(true)
            null
        }
    }

    internal fun loadMediaSource(mediaSource: MediaSource) {
        // Seeks before setMediaSource and passes resetPosition false, so the seek is kept.
        // Example: after onPause saved index 0 and position 42000, playback continues at 42
        // seconds.
        val haveStartPosition = savedWindowIndex != C.INDEX_UNSET
        if (haveStartPosition) {
            player?.seekTo(savedWindowIndex, savedPosition)
        }
        player?.setMediaSource(mediaSource, !haveStartPosition)
        player?.prepare()
        hasError = false
    }

    suspend fun buildAdMediaSource(context: Context, source: MediaSource, adTag: String?): MediaSource {
        // Without a tag, no ads play and any earlier loader is released.
        if (adTag.isNullOrBlank()) {
            Timber.tag(LOG_TAG).d("No preroll tag provided, returning unwrapped media source")
            releaseAdsLoader()
            return source
        }

        val adTagUri = Uri.parse(adTag)
        // An equal tag keeps the existing loader for reuse.
        if (adTagUri != this.adTagUri) {
            releaseAdsLoader()
            this.adTagUri = adTagUri
        }
        Timber.tag(LOG_TAG).d("original adTag:\t$adTag")
        val formattedAdTag = processAdTag(adTag)
        Timber.tag(LOG_TAG).d("formatted adTag:\t$formattedAdTag")
        if (adsLoader == null) {
            Timber.tag(LOG_TAG).d("createAdsLoader")
            // The ad media load timeout is 12 seconds, and the skip button gets focus when it
            // appears.
            adsLoader = ImaAdsLoader.Builder(context)
                .setMediaLoadTimeoutMs(12000)
                .setFocusSkipButtonWhenAvailable(true)
                .setAdEventListener(this)
                .build()
        }

        return adsLoader?.run {
            // Ties the loader to the current player, which may be null if it has already been
            // released.
            setPlayer(player)
            // The view is looked up only when the ads source asks for it; checkNotNull throws
            // IllegalStateException if the view is gone by then.
            val adViewProvider = AdViewProvider { checkNotNull(playerView).adViewGroup }
            // The raw tag serves as the ads id, so the same tag gives the same id.
            AdsMediaSource(source, DataSpec(Uri.parse(formattedAdTag ?: "")), adTag, mediaSourceFactory, this, adViewProvider)
                .also {
                    // Load errors arrive through handler at this fragment's onLoadError.
                    it.addEventListener(handler, this@HTVBaseVideoPlayerFragment)
                }
        } ?: source
    }

}
