/*
 * Runs a legacy state upload in two steps chosen by index: step 0 appends the current device id to
 * a (user id, state JSON) pair, and step 1 sends that triple as a StateBody and returns a
 * Completable that logs failures and then completes anyway.
 */
package net.sydalor.android.thirdparty

import com.welredor.android.state.LegacyStateSynchroniserImpl
import com.welredor.android.state.api.model.StateBody

import net.sydalor.android.events.EventCommand
import net.sydalor.android.logging.ErrorLogMessageProvider
import net.sydalor.android.mapping.MapFunction
import net.sydalor.android.sync.StateSyncCompleteAction

/**
 * Index 0 adds the device id to a (user id, state) pair; any other index
 * synchronises such a triple as legacy state.
 */
class LegacyStateSyncAction(val synchroniser: LegacyStateSynchroniserImpl, val index: Int) :
    (Any) -> Any {
    override fun invoke(p1: Any): Any = when (index) {
        0 -> {
            val pair = p1 as Pair<*, *>
            // Either half may be null here; a null user id or JSON only fails later, at step 1's
            // non-null casts.
            Triple(pair.first as String?, pair.second as String?, synchroniser.b.deviceId.value)
        }
        else -> {
            val triple = p1 as Triple<*, *, *>
            val userId = triple.first as String
            val json = triple.second as String
            val deviceId = triple.third as String
            val command = EventCommand(29)
            // An EOFException becomes an empty result and counts as success, so the completion
            // action still runs; other errors are logged first and then turned into completion.
            synchroniser.c
                .synchroniseLegacyState(StateBody(userId, deviceId, json, 0L), false)
                .map(MapFunction(command, 10))
                .onErrorReturn(EofOptionMapper(0))
                .ignoreElement()
                .compose(synchroniser.d.logErrorCompletable(true, ErrorLogMessageProvider(18)))
                .doOnComplete(StateSyncCompleteAction(3, synchroniser, userId))
                .onErrorComplete()
        }
    }
}
