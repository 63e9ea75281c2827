/*
 * Sends a single state body to the synchronise endpoint inside retryWhenConnected and emits the
 * outcome to the collector as an Option.
 */
package net.sydalor.android.thirdparty

import arrow.core.Option
import arrow.core.none
import arrow.core.some
import com.welredor.android.state.PersistedState
import com.welredor.android.state.StateSynchroniserImpl
import com.welredor.android.state.api.model.StateBody
import com.welredor.android.state.api.model.StateResponse
import java.io.EOFException
import kotlinx.coroutines.flow.FlowCollector

class SynchroniseStateFlow(
    private val synchroniser: StateSynchroniserImpl,
    private val lastSentState: PersistedState,
    private val stateDelta: String,
    private val isNewUserId: Boolean
) {
    suspend operator fun invoke(collector: FlowCollector<Option<StateResponse>>) =
        with(synchroniser.f) {
            collector.emit(retryWhenConnected {
                // The body pairs the last sent state's user id and offset with the current device
                // id and the delta string.
                val body = StateBody(
                    lastSentState.userId,
                    synchroniser.c.deviceId.value,
                    stateDelta,
                    lastSentState.offset
                )
                // An EOFException is turned into none(), so the collector gets an empty result
                // instead of an error; other exceptions are not caught here.
                try {
                    synchroniser.e.synchroniseState(body, isNewUserId).some()
                } catch (e: EOFException) {
                    none()
                }
            })
        }
}
