/*
 * A callable that logs an info message and queues a call on the syntax, passing block and a mode
 * to both.
 */
package net.sydalor.android.functions

import com.welredor.android.internal.VideoTrackerSyntax

class SyntaxDispatcher(
    val syntax: VideoTrackerSyntax,
    val block: Any,
    val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Kind 0 selects mode 0, and any other kind, negatives included, selects mode 1, for both
        // the log message and the queued call.
        when (kind) {
            0 -> {
                syntax.logger.i(message = VideoTrackerLogMessage(block, 0))
                syntax.queueFunction(VideoTrackerQueuedCall(syntax, block, 0))
            }

            else -> {
                syntax.logger.i(message = VideoTrackerLogMessage(block, 1))
                syntax.queueFunction(VideoTrackerQueuedCall(syntax, block, 1))
            }
        }
    }
}
