package com.torneren.android.app.feed.views.utilitymap

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlin.reflect.KClass

/** Asks the utility map view model to create (and start loading) the map state of a fragment. */
data class CreateStateForFragmentEvent(val fragmentId: String)

/** In-process event flow: [post] hands an event to every [collect] of its type. */
object EventBus {
    internal val events = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun post(event: Any) {
        events.tryEmit(event)
    }

    suspend fun <T : Any> collect(type: KClass<T>, action: suspend (T) -> Unit) {
        events.filterIsInstance(type).collect { action(it) }
    }
}
