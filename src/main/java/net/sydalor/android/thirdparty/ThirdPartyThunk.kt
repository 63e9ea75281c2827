package net.sydalor.android.thirdparty

import android.content.Context

import com.welredor.android.engine.StateSyncEngineStateTracker
import com.welredor.android.state.api.model.StateResponse

/**
 * Deferred actions chosen by [index]: 0 applies a state response to a tracker,
 * 1 opens the Welredor preferences for a name, anything else builds a tpd usage log message.
 */
class ThirdPartyThunk(val index: Int, val first: Any?, val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Index 0 needs a tracker first and a StateResponse second; other types fail the cast.
        0 -> (first as StateSyncEngineStateTracker).updateExternalState((second as StateResponse).state)
        // Mode 0 is private preferences; a null name gives the file "welredor-null".
        1 -> (first as Context).getSharedPreferences("welredor-" + (second as String?), 0)
        else -> {
            val usage = first as LinkedHashMap<*, *>?
            val events = second as List<*>?
            "Persisted tpd usage - $usage ($events)"
        }
    }
}
