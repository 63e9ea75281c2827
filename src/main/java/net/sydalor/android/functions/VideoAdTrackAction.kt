/*
 * Acts as a lambda over RunningDependencies that records a video ad state change for viewId. A
 * caseIndex of 0 takes the pause path, and any other index takes the completion path, which also
 * closes the tracker.
 */
package net.sydalor.android.functions

import com.welredor.android.ViewId
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.VideoAdTrackerSyntax
import com.welredor.android.internal.`VideoAdTrackerSyntax$DefaultImpls$1`

class VideoAdTrackAction(
    val syntax: VideoAdTrackerSyntax,
    tracker: `VideoAdTrackerSyntax$DefaultImpls$1`,
    viewId: ViewId,
    val caseIndex: Int
) : Function1<Any?, Any?> {
    val viewId: ViewId
    val tracker: `VideoAdTrackerSyntax$DefaultImpls$1`

    init {
        this.tracker = tracker
        this.viewId = viewId
    }

    override fun invoke(p: Any?): Any {
        // Throws ClassCastException unless the argument is a RunningDependencies.
        p as RunningDependencies
        with(syntax) {
            when (caseIndex) {
                0 -> {
                    logger.i(message = VideoAdStateLogger(viewId, 0))
                    trackActivity()
                    tracker.b.pause()
                }

                else -> {
                    logger.i(message = VideoAdStateLogger(viewId, 1))
                    trackActivity()
                    tracker.b.completion()
                    // onTrackerClosed(tracker) is called before onTrackerClose(), and only on the
                    // completion path.
                    onTrackerClosed(tracker)
                    onTrackerClose()
                }
            }
        }
        return Unit
    }
}
