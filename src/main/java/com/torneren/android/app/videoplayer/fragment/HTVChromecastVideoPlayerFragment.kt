/*
 * Adds Chromecast handoff to the content video player, with each step gated by
 * deviceSupportsChromecast. onCreate caches the shared CastContext's session manager and current
 * session. onResume registers the session listener and checks whether this media is already on the
 * cast device, and onPause unregisters it and drops the session. When a session starts, the
 * listener refreshes the session and setupChromecastVideo loads the current item at the local
 * position. A started cast, whether detected or loaded here, pauses local playback and posts
 * OnStartedStreamingToChromecastEvent.
 */
package com.torneren.android.app.videoplayer.fragment

import android.os.Bundle
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.MediaLoadOptions
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import com.elnefen.magnumapi.network.model.content.support.VideoFlavor
import com.torneren.android.app.R
import com.torneren.android.app.chromecast.ChromecastEvent
import com.torneren.android.app.chromecast.ChromecastUtils
import com.torneren.android.app.chromecast.HTVCastSessionManagerListener
import com.torneren.android.app.support.events.postEvent
import com.torneren.android.app.videoplayer.Playlist
import com.torneren.android.feature_nowcast.ui.NowcastActivity

abstract class HTVChromecastVideoPlayerFragment : HTVContentVideoPlayerFragment() {
    /**
     * Both stay null when onCreate returns early on an unsupported device, so every use below goes
     * through a null-safe call.
     */
    var currentCastSession: CastSession? = null
    var sessionManager: SessionManager? = null
    private val sessionManagerListener = CastSessionManagerListener()
    /**
     * Set only by setupChromecastVideo and never reset here; once true, onResume stops re-checking
     * the cast device.
     */
    private var streamingStarted: Boolean = false
    /**
     * Wherever both URLs are read, chromecastLiveUrl wins over chromecastUrl.
     */
    override var chromecastUrl: String? = null
    override var chromecastLiveUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!ChromecastUtils.deviceSupportsChromecast(context)) {
            return
        }

        context?.let { videoPlayerContext ->
            CastContext.getSharedInstance(videoPlayerContext).apply {
                // Inside apply, this.sessionManager is the CastContext's manager and is copied
                // into the fragment's field. In also, the unqualified sessionManager is that
                // field.
                this@HTVChromecastVideoPlayerFragment.sessionManager = this.sessionManager
            }.also {
                currentCastSession = sessionManager?.currentCastSession
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (!ChromecastUtils.deviceSupportsChromecast(context)) {
            return
        }

        // Unregistering here pairs with the registration in onResume, so session callbacks only
        // arrive while resumed; onResume reads the session again.
        sessionManager?.removeSessionManagerListener(sessionManagerListener)
        currentCastSession = null
    }

    override fun onResume() {
        super.onResume()
        // If onCreate skipped setup, sessionManager is null and this whole block is skipped.
        sessionManager?.also { manager ->
            manager.takeIf {
                ChromecastUtils.deviceSupportsChromecast(
                    this.context
                )
            }?.also {
                currentCastSession = it.currentCastSession
                it.addSessionManagerListener(sessionManagerListener)
                // Registering first and then checking covers a cast that began while paused, with
                // no session-started callback to report it. Once setupChromecastVideo has started
                // a cast load, resuming does not re-check playback.
                if (!streamingStarted) {
                    checkMediaAlreadyPlaying()
                }
            }
        }
    }

    override fun loadMedia(newPlaylist: Playlist) {
        super.loadMedia(newPlaylist)
        // After the parent loads the new playlist, local playback is paused if the same media is
        // already playing on the cast device.
        checkMediaAlreadyPlaying()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mediaRouteButton =
            view.findViewById<View>(R.id.media_route_button) as? MediaRouteButton
        // The button is shown only inside NowcastActivity on a supported device; INVISIBLE still
        // keeps its layout space.
        if (ChromecastUtils.deviceSupportsChromecast(context) && activity is NowcastActivity) {
            mediaRouteButton?.apply {
                visibility = View.VISIBLE
                CastButtonFactory.setUpMediaRouteButton(this@HTVChromecastVideoPlayerFragment.requireContext(), this)
            }
        } else {
            mediaRouteButton?.apply {
                visibility = View.INVISIBLE
            }
        }
    }

    fun checkMediaAlreadyPlaying() {
        if (ChromecastUtils.deviceSupportsChromecast(context)) {
            val mediaURL =
                this.chromecastLiveUrl ?: this.chromecastUrl ?: ""
            if (ChromecastUtils.isMediaAlreadyPlayingOnCast(context, mediaURL)) {
                onStartedStreamingToChromecast()
            }
        }
    }

    /**
     * Play video started event
     */
    fun onStartedStreamingToChromecast() {
        // Local playback is paused before the event is posted; the url carried by the event is
        // null if neither URL is set.
        pause()
        val url = chromecastLiveUrl ?: chromecastUrl
        postEvent(ChromecastEvent.OnStartedStreamingToChromecastEvent(url))
    }

    /**
     * Builds the media info for the current item and starts playing it on the cast session.
     */
    internal fun setupChromecastVideo() {
        val mediaInfo =
            if (currentPlayingItem?.isLive == true && !chromecastLiveUrl.isNullOrEmpty()) {
                ChromecastUtils.buildLiveMediaInfo(
                    currentPlayingItem?.title,
                    currentPlayingItem?.subtitle,
                    chromecastLiveUrl
                )
            } else {
                ChromecastUtils.buildDefaultMediaInfo(
                    currentPlayingItem?.title,
                    currentPlayingItem?.subtitle,
                    chromecastUrl,
                    playlist?.prerollTag,
                    VideoFlavor.FORMAT_M3U8
                )
            }

        // When a builder returns null, nothing is loaded, streamingStarted stays false and no
        // event is posted.
        if(mediaInfo == null) return

        // Autoplay starts the cast at getPosition(), so it continues from the point the local
        // player had reached.
        val options = MediaLoadOptions.Builder()
                .setAutoplay(true)
                .setPlayPosition(getPosition())
                .build()
        // With no session or no remote client, the load is skipped, yet the flag is still set and
        // the event still posted.
        currentCastSession?.remoteMediaClient?.load(mediaInfo, options)

        streamingStarted = true
        onStartedStreamingToChromecast()
    }

    /*
     * Implementation of session manager listener class for chromecast
     */
    inner class CastSessionManagerListener : HTVCastSessionManagerListener() {
        /**
         * This callback only fires between onResume and onPause, while the listener is registered.
         */
        override fun onSessionStarted(session: Session, sessionId: String) {
            super.onSessionStarted(session, sessionId)
            //  Store current cast session
            currentCastSession = sessionManager?.currentCastSession

            // The cached session is read again from the manager because the callback passes a
            // plain Session and not a CastSession.
            setupChromecastVideo()
        }
    }
}
