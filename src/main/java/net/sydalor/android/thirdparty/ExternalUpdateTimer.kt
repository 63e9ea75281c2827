/*
 * Times one call that applies the stored state response as an external update on the sync engine,
 * and records how long it took under the updateExternal metric.
 */
package net.sydalor.android.thirdparty

import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.metrics.Metric
import com.welredor.android.state.StateSynchroniserImpl
import com.welredor.android.state.api.model.StateResponse

class ExternalUpdateTimer(
    private val synchroniser: StateSynchroniserImpl,
    private val stateSyncEngine: StateSyncEngineStateTracker,
    private val stateResponse: StateResponse
) {
    /**
     * trackTime runs in the scope of synchroniser.g and measures only the updateExternal call;
     * invoke returns whatever trackTime returns.
     */
    suspend operator fun invoke() =
        with(synchroniser.g) {
            trackTime({
                          stateSyncEngine.updateExternal(stateResponse)
                      }, Metric.Companion::updateExternal)
        }
}
