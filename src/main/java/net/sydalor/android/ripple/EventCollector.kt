package net.sydalor.android.ripple

import com.torneren.android.app.data.network.Api
import com.torneren.android.app.support.events.ApiConfigEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the API config events for [Api]: each event (protocol, domain, station) rebuilds
 * the API's base URL, so an API-mode change reaches every later request.
 */
class EventCollector(private val scope: CoroutineScope, private val api: Api) : FlowCollector<ApiConfigEvent> {
    override suspend fun emit(value: ApiConfigEvent) {
        api.buildBaseUri(value.protocol, value.domain, value.station)
    }
}
