/*
 * Logs a tracker message and then queues follow-up work on the page tracker syntax, pairing each
 * action code with its own message code and queued task.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import net.sydalor.android.alias.MultiLambda

class PageTrackerLogAndQueueAction(
    private val syntax: PageTrackerSyntax,
    private val tracker: `PageTrackerSyntax$DefaultImpls$1`,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Code 0 queues dependency action 2, the close sequence, and code 1 queues action 0,
            // the resume; the message codes do not match the action codes.
            0 -> {
                syntax.logger.i(null, PageTrackerLogMessage(tracker, 0))
                syntax.queueFunction(PageTrackerRunningDependenciesAction(syntax, tracker, 2))
            }
            1 -> {
                syntax.logger.i(null, PageTrackerLogMessage(tracker, 2))
                syntax.queueFunction(PageTrackerRunningDependenciesAction(syntax, tracker, 0))
            }
            else -> {
                syntax.logger.i(null, PageTrackerLogMessage(tracker, 1))
                syntax.queueFunction(MultiLambda(tracker, 14))
            }
        }
    }
}
