/*
 * Runs one of two deferred actions chosen by the action code, reading the untyped state and extra
 * arguments as the types that branch needs.
 */
package net.sydalor.android.functions

import androidx.compose.material.DraggableAnchors
import androidx.compose.material.DrawerState
import androidx.compose.ui.unit.Density
import com.welredor.android.internal.PageTrackerSyntax
import com.welredor.android.internal.`PageTrackerSyntax$DefaultImpls$1`
import net.sydalor.android.layout.DraggableAnchorsFactory
import net.sydalor.android.compose.PageTrackerQueueTask

class DrawerAnchorsAction(
    private val state: Any,
    private val extra: Any,
    private val density: Float,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        // Code 0 expects a PageTrackerSyntax and tracker, and any other code expects a DrawerState
        // and Density; a mismatched pair throws ClassCastException at the cast.
        when (action) {
            0 -> {
                val syntax = state as PageTrackerSyntax
                val tracker = extra as `PageTrackerSyntax$DefaultImpls$1`
                syntax.logger.i(null, PageTrackerValueLogMessage(tracker, density))
                syntax.queueFunction(PageTrackerQueueTask(syntax, tracker, density, 5))
            }
            else -> {
                val drawerState = state as DrawerState
                val density2 = extra as Density
                drawerState.density = density2
                // The float density goes to the anchors factory with code 6, apart from the
                // Density object assigned just above.
                val anchors = DraggableAnchors(DraggableAnchorsFactory(density, 6))
                drawerState.anchoredDraggableState.updateAnchors(anchors)
            }
        }
    }
}
