/*
 * Collects every non-null app config emission and passes each to IfTypePresentCommand in mode 0,
 * suspending for as long as the flow runs.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.Application
import kotlinx.coroutines.flow.filterNotNull

suspend fun Application.observeAppConfig() {
    appConfigManager.appConfigFlow
        .filterNotNull()
        .collect(IfTypePresentCommand(this, 0))
}
