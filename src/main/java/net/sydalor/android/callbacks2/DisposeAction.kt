/*
 * Implements an RxJava Action whose run picks a clean-up by kind: kind 0 sets b on a
 * GeoInformationProviderImpl to null, kind 1 cancels K of RunningDependencies, and any other kind
 * runs a three-step Sdk teardown.
 */
package net.sydalor.android.callbacks2

import com.welredor.android.event.GeoInformationProviderImpl
import com.welredor.android.internal.RunningDependencies
import com.welredor.android.internal.Sdk
import io.reactivex.functions.Action
import kotlinx.coroutines.cancel
import net.sydalor.android.metrics.IntValueHolder

// kind selects which of the bundled clean-up actions runs on target.
class DisposeAction(@JvmField val target: Any, @JvmField val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as GeoInformationProviderImpl).b = null
            1 -> (target as RunningDependencies).K.cancel()
            else -> {
                // The steps run in this order: metric update, then completing queue n with null,
                // then calling c with null.
                val sdk = target as Sdk
                sdk.metricUpdater.updateMetrics(IntValueHolder(29))
                sdk.n.completeQueue(null)
                sdk.c(null)
            }
        }
    }
}
