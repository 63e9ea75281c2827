package net.sydalor.android.ripple

import com.torneren.android.app.data.network.Api
import com.torneren.android.app.feed.views.utilitymap.CreateStateForFragmentEvent
import com.torneren.android.app.feed.views.utilitymap.UtilityMapViewModel
import com.torneren.android.app.support.events.ApiConfigEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Event collector picked by [mode]. 0: the API config events for [Api]: each event (protocol,
 * domain, station) rebuilds the API's base URL, so an API-mode change reaches every later request.
 * 1: the utility map view model's event bus: a fragment's create-state event creates (and starts
 * loading) that fragment's map state; other events are ignored.
 */
class EventCollector(private val scope: CoroutineScope, private val api: Any, private val mode: Int = 0) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (mode) {
            1 -> if (value is CreateStateForFragmentEvent) {
                (api as UtilityMapViewModel).getExistingStateForIdOrCreateNewOne(value.fragmentId)
            }
            else -> {
                value as ApiConfigEvent
                (api as Api).buildBaseUri(value.protocol, value.domain, value.station)
            }
        }
    }
}
