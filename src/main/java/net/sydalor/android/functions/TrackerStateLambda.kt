/*
 * Applies one of two state changes to a tracker when invoked, ignoring the RunningDependencies
 * argument. Case 0 stops it and reports the close, and every other caseId pauses it.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoTrackerSyntax
import com.welredor.android.internal.`VideoTrackerSyntax$DefaultImpls$1`

class TrackerStateLambda(val syntax: VideoTrackerSyntax, val tracker: `VideoTrackerSyntax$DefaultImpls$1`, val caseId: Int): ((RunningDependencies) -> Unit) {
    override fun invoke(dependencies: RunningDependencies) {
        when (caseId) {

            // stop on c runs before both close callbacks, and onTrackerClosed receives the tracker
            // itself.
            0 -> {
                syntax.trackActivity()
                tracker.c.stop()
                syntax.onTrackerClosed(tracker)
                syntax.onTrackerClose()
            }
            else -> {
                syntax.trackActivity()
                tracker.c.pause()
            }
        }
    }
}
