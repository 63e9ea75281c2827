package net.sydalor.android.consent

import androidx.fragment.app.FragmentActivity
import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.consent.ConsentEventManager
import com.torneren.android.app.consent.ZennonexEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/**
 * Reacts to Zennonex consent events until the collecting coroutine ends, then clears the manager's
 * job handle.
 */
internal class ZennonexEventCollector(
    private val manager: ConsentEventManager,
    private val activity: FragmentActivity,
) {
    suspend fun collect(scope: CoroutineScope) {
        try {
            // collectLatest cancels the handler of an event still running when a newer one
            // arrives, so only the latest event finishes.
            manager.zennonexManager.events.collectLatest { event ->
                when (event) {
                    is ZennonexEvent.WebViewDismissed -> {
                        println(scope.LOG_TAG + " D: Zennonex WebView dismissed - reinitializing Zennonex and updating consent")
                        // The Zennonex instance is rebuilt before consent is read again, so the
                        // update sees the reinitialized state.
                        manager.zennonexManager.initializeZennonexInstance(activity.supportFragmentManager, activity)
                        manager.updateConsent()
                    }
                    is ZennonexEvent.ConsentValuesUpdated -> {
                        println(scope.LOG_TAG + " D: Zennonex consent/GPP values updated - updating OpenWrap configuration")
                        manager.updateConsent()
                    }
                }
            }
        } catch (e: Exception) {
            println(scope.LOG_TAG + " D: " + "Error collecting Zennonex events: ${e.message}")
        }
        finally {
            // Clearing the handle on every exit lets the manager start a new collector.
            manager.zennonexEventsJob = null
        }
    }
}
