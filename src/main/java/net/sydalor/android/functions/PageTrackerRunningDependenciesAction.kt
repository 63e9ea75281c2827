/*
 * Runs a tracker step once running dependencies are available: resume, start aggregation into the
 * event aggregator, or close and notify the syntax.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import com.welredor.android.internal.RunningDependencies

class PageTrackerRunningDependenciesAction(
    private val syntax: PageTrackerSyntax,
    private val tracker: `PageTrackerSyntax$DefaultImpls$1`,
    private val action: Int
) : (RunningDependencies) -> Unit {
    /**
     * Takes the arguments in swapped order and fixes the action to 1, the aggregation start.
     */
    constructor(tracker: `PageTrackerSyntax$DefaultImpls$1`, syntax: PageTrackerSyntax) : this(syntax, tracker, 1)
    override fun invoke(dependencies: RunningDependencies) {
        when (action) {
            0 -> {
                syntax.trackActivity()
                tracker.c.resume()
            }
            1 -> {
                tracker.c.startAggregation(dependencies.eventAggregator, syntax.coroutineScope)
            }
            else -> {
                // Any code other than 0 or 1 closes tracker.c and then calls onPageTrackerClosed
                // and onTrackerClose, in that order.
                syntax.trackActivity()
                tracker.c.close()
                syntax.onPageTrackerClosed(tracker)
                syntax.onTrackerClose()
            }
        }
    }
}
