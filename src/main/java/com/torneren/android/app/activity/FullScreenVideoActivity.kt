/*
 * Plays a video full screen with the system bars hidden, and loads the player fragment from the
 * launching intent. The intent carries either a serialized DetailContent under "serializableVideo"
 * or a positive "itemId". While the activity is started it listens on the event bus. A Chromecast
 * streaming event whose URL matches the fragment's chromecastUrl hands playback to the Chromecast
 * player activity and closes this screen. A playlist-ended event closes it without a transition.
 * Registration is tied to onStart and onStop, so these events arrive only while the activity is
 * started.
 */
package com.torneren.android.app.activity

import android.os.Build
import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.elnefen.magnumapi.network.model.content.DetailContent
import com.torneren.android.app.R
import com.torneren.android.app.application.HTVActivity
import com.torneren.android.app.chromecast.ChromecastEvent
import com.torneren.android.app.chromecast.ChromecastUtils
import com.torneren.android.app.support.events.VideoStateEvent
import com.torneren.android.app.support.events.logEventReceived
import com.torneren.android.app.support.events.registerToEventBus
import com.torneren.android.app.support.events.unregisterFromEventBus
import com.torneren.android.app.utils.CoroutineDispatcherProvider
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.videoplayer.fragment.HTVChromecastVideoPlayerFragment
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.koin.android.ext.android.inject
import timber.log.Timber

class FullScreenVideoActivity : HTVActivity() {
    override val mobileAdhesionAdContainerId: Int = R.id.ad_frag_container
    //dependencies:
    private val dispatcherProvider: CoroutineDispatcherProvider by inject()

    override val shouldHaveCCPAButton: Boolean
        get() = false

    override fun finish(showTransition: Boolean) {
        // Runs applyFlippityFloppityWorkaround before delegating to the base finish, so it happens
        // on every call to this overload, including the playlist-ended path.
        applyFlippityFloppityWorkaround()
        super.finish(showTransition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // enable edge to edge display
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_exo_full_screen)

        // Hidden bars reappear only temporarily when the user swipes from an edge, which keeps the
        // video immersive.
        val windowInsetsController =
            WindowInsetsControllerCompat(window, window.decorView)
        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        val intent = intent
        // The player fragment must already exist in the inflated layout and an intent must be
        // present; otherwise the user sees a toast and the activity closes.
        if (this.findVideoPlayerFragment() != null && intent != null) {
            var content: DetailContent? = null
            // On API 33+ the typed getter returns null for an extra of the wrong type. The older
            // branch does the same job by hand with an is-check, so in both cases a mismatched
            // extra falls through to the itemId path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                content = intent.getSerializableExtra(
                    "serializableVideo", DetailContent::class.java
                )
            } else {
                @Suppress("DEPRECATION") val temp =
                    intent.getSerializableExtra("serializableVideo")
                if (temp is DetailContent) {
                    content = temp
                }
            }

            if (content != null) {
                findVideoPlayerFragment()?.loadContent(content)
            } else {
                // A default of 0 stands for "no itemId", and only positive ids are treated as
                // valid.
                val mainStoryId =
                    intent.getIntExtra("itemId", 0)
                if (mainStoryId > 0) {
                    // The run block executes whenever the left side yields null, which includes
                    // the fragment lookup returning null at this point.
                    findVideoPlayerFragment()?.loadContent(mainStoryId) ?: run {
                        Timber.tag(LOG_TAG)
                            .e("videoPlayerFragment is null when trying to load content with coid")
                        finish()
                    }
                } else {
                    Timber.tag(LOG_TAG).e(
                        "No valid video, coid or stream url came inside the intent... we should not be here! Aborting activity."
                    )
                    finish()
                }
            }
        } else {
            showHtvToast("An error happened.")
            finish()
        }
    }

    private fun findVideoPlayerFragment(): HTVChromecastVideoPlayerFragment? =
        supportFragmentManager.findFragmentById(R.id.exo_fragment) as? HTVChromecastVideoPlayerFragment

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hides the system bars each time the window regains focus, restoring the immersive
        // state set in onCreate after anything that brought the bars back.
        if (hasFocus) {
            WindowInsetsControllerCompat(window, window.decorView).apply {
                hide(WindowInsetsCompat.Type.systemBars())
                systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        }
    }

    //region -- STARTED CASTING ON CHROMECAST - open new chromecast activity instead WITHOUT video. Finish.

    @Subscribe
    fun onStartedStreamingToChromecast(event: ChromecastEvent.OnStartedStreamingToChromecastEvent) {
        logEventReceived(event)

        val url = event.mediaUrl
        // Events with a null or empty URL are ignored. Otherwise the screen closes only when the
        // cast URL equals the fragment's chromecastUrl, so casting other media leaves this
        // activity open.
        if (!url.isNullOrEmpty()) {
            //finish on chromecast event arrived as long as the urls matches.
            if (event.mediaUrl == (findVideoPlayerFragment()?.chromecastUrl)) {
                ChromecastUtils.launchPlayerActivity(this)
                // The Chromecast player is started first, and finish is then dispatched as a
                // coroutine on the ui dispatcher instead of being called directly inside the
                // handler.
                launch(dispatcherProvider.ui) {
                    finish()
                }
            }
        }
    }
    //endregion

    //region - ON PLAYLIST ENDED EVENT
    @Subscribe
    fun onPlaylistEndedEvent(event: VideoStateEvent.OnPlaylistEndedEvent) {
        logEventReceived(event)
        finish(false)
    }

    //endregion

    //region -- EVENT MANAGEMENT

    override fun onStart() {
        super.onStart()
        registerToEventBus()
    }

    override fun onStop() {
        // Unregistering before super.onStop mirrors registering after super.onStart, so the
        // subscriber is never left on the bus once the activity stops.
        unregisterFromEventBus()
        super.onStop()
    }

    //endregion -- /EVENT MANAGEMENT
}
