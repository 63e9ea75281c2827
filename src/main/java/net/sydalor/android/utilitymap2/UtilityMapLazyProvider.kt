/*
 * Builds objects for the holder on demand, chosen by mode: 0 yields its coroutine context and any
 * other mode yields a location permission handler. The result is typed Any, so callers cast it.
 */
package net.sydalor.android.utilitymap2

import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewHolder
import com.torneren.android.app.feed.views.utilitymap.permission.UtilityMapLocationPermissionHandler
import kotlinx.coroutines.SupervisorJob

class UtilityMapLazyProvider(private val holder: UtilityMapViewHolder, private val mode: Int) : () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            // Coroutine context of the holder: background dispatcher with its own supervisor job
            0 -> {
                // SupervisorJob keeps one failing child coroutine from cancelling the others in
                // this context.
                holder.dispatcherProvider.bg + SupervisorJob()
            }
            else -> {
                val activity = holder.activity
                holder.zipGetter
                    .let { UtilityMapLocationPermissionHandler(activity, it, holder, holder.coroutineContext) }
            }
        }
    }
}
