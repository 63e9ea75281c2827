/*
 * Builds one of two location objects on demand, chosen by kind: a background coroutine context, or
 * a fused location provider client.
 */
package net.sydalor.android.location3

import com.google.android.gms.location.LocationServices
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.location.FusedLocationApiHelper
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob

class LocationProviderSupplier(
    val helper: FusedLocationApiHelper,
    val kind: Int
) : () -> Any {
    override fun invoke(): Any {
        // Only kind 0 gives the context; any other value, such as 1 or -1, gives the provider
        // client for the helper's app context.
        when (kind) {
            // Each call builds a new context from the helper's background dispatcher, a fresh
            // SupervisorJob so one failing child does not cancel its siblings, and a name taken
            // from the log tag.
            0 -> return helper.dispatchers.bg + SupervisorJob() + CoroutineName(helper.LOG_TAG)
            else ->
                return LocationServices.getFusedLocationProviderClient(helper.appContext)
        }
    }

}
