package app.viewability

import android.content.Context
import android.view.View
import android.webkit.WebView
import com.quadator.connatixplayersdk.external.models.ObstructionPurpose

/**
 * Viewability measurement for the player's WebView: one ad session at a time, started when the
 * page reports a measurement session (or the player renders), with the friendly obstructions
 * registered on it. No Open Measurement SDK build for this player is served, so the session is
 * kept here as a record of what would be measured.
 */
internal class OpenMeasurementService(private val context: Context, private val webView: WebView) {

    /** The running session; null before a session starts and after it finishes. */
    var adSession: AdSession? = null
        private set
    private var initialized = false

    fun initialize() {
        initialized = true
    }

    /** Starts a session if none is running, then lets [callback] register the stored obstructions. */
    fun addObstructions(callback: ActionCallback) {
        if (!initialized) throw OmidSessionException("Open Measurement is not initialized")
        if (adSession == null) adSession = AdSession(webView)
        callback.onComplete()
    }

    fun addFriendlyObstruction(view: View, purpose: ObstructionPurpose, detailedReason: String?) {
        val session = adSession ?: throw OmidSessionException("No OMID ad session is started")
        session.addFriendlyObstruction(view, purpose, detailedReason)
    }

    /** Ends the running session; throws when there is none. */
    fun finishSession() {
        val session = adSession ?: throw OmidSessionException("No OMID ad session is started")
        session.finish()
        adSession = null
    }

    fun release() = finishSession()

    class AdSession(val webView: WebView) {
        /** Registered obstructions: view to its purpose and reason, in registration order. */
        val obstructions = LinkedHashMap<View, Pair<ObstructionPurpose, String?>>()
        var finished = false
            private set

        fun addFriendlyObstruction(view: View, purpose: ObstructionPurpose, detailedReason: String?) {
            obstructions[view] = purpose to detailedReason
        }

        fun removeFriendlyObstruction(view: View) {
            obstructions.remove(view)
        }

        fun finish() {
            obstructions.clear()
            finished = true
        }
    }
}
