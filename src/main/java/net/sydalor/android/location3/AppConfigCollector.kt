/*
 * Suspends while collecting the manager's app config flow, drops null emissions, and passes each
 * remaining value to a FlowDispatcher built around the manager.
 */
package net.sydalor.android.location3

import com.torneren.android.app.utils.location.LocationDisclaimerManager
import kotlinx.coroutines.flow.filterNotNull
import net.sydalor.android.listeners.FlowDispatcher

class AppConfigCollector(private val manager: LocationDisclaimerManager) {
    suspend operator fun invoke() {
        manager.appConfigManager.appConfigFlow.filterNotNull().collect(
            FlowDispatcher(manager, 10)
        )
    }
}
