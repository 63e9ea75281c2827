/*
 * Hosts the expanded cast controls screen with a toolbar, an up button and a media route button,
 * and stays open only while a cast session is connected or connecting. The session listener is
 * added in onResume and removed in onPause, so a session-ended callback finishes the activity only
 * while it is in the foreground. onResume also finishes it straight away when no usable session
 * exists. Each time the window gains focus, immersive full-screen flags are applied again.
 */
package com.torneren.android.app.chromecast

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.Session
import com.torneren.android.app.application.HTVActivity
import torneren.android.feature_common.databinding.ActivityCastExpandedControlsBinding

@StabilityInferred(parameters = 0)
class ExpandedCastControlsActivity : HTVActivity() {

    /**
     * Returns null, so this screen supplies no adhesion ad container id to HTVActivity.
     */
    override val mobileAdhesionAdContainerId: Int?
        get() = null

    lateinit var binding: ActivityCastExpandedControlsBinding

    /**
     * Keeps the base listener's handling through super, then closes the screen once the session
     * ends.
     */
    private val mSessionManagerListener: LoggingSessionManagerListener =
        object : LoggingSessionManagerListener() {
            override fun onSessionEnded(session: Session, error: Int) {
                super.onSessionEnded(session, error)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCastExpandedControlsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Connects the route button to the Cast framework so the user can pick or disconnect a
        // device from this screen.
        CastButtonFactory.setUpMediaRouteButton(this, binding.mediaRouteBtn)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        return when (item.itemId) {
            // Up closes the screen instead of navigating to a parent; the else branch also reports
            // every other item as handled.
            android.R.id.home -> {
                // handle up navigation
                finish()
                true
            }
            else -> true
        }
    }

    override fun onPause() {
        CastContext.getSharedInstance(this)
            .sessionManager.removeSessionManagerListener(mSessionManagerListener)
        super.onPause()
    }

    override fun onResume() {
        CastContext.getSharedInstance(this)
            .sessionManager.addSessionManagerListener(mSessionManagerListener)
        val castSession = CastContext.getSharedInstance(this)
            .sessionManager.currentCastSession
        // A session that is still connecting counts as live, so the screen is not closed during
        // the handshake.
        if (castSession == null || !(castSession.isConnected || castSession.isConnecting)) {
            finish()
        }
        super.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The flags are ORed in so existing ones are kept, and they are reapplied on each
            // focus gain because the system can clear them.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

            setImmersive(true)
        }
    }
}
