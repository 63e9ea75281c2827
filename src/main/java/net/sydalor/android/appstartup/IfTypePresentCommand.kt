package net.sydalor.android.appstartup

import com.elnefen.magnumapi.network.model.config.AppConfig
import com.torneren.android.app.application.Application
import com.torneren.android.app.support.events.ForegroundEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * The application's flow collectors; mode 0 takes each app config, mode 1 each foreground event
 * (only foregrounded and backgrounded are acted on).
 */
class IfTypePresentCommand(private val application: Application, private val mode: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> application.onAppConfigUpdated(value as AppConfig)
            else -> when (value as ForegroundEvent) {
                ForegroundEvent.AppForegrounded -> application.handleAppForegrounded()
                ForegroundEvent.AppBackgrounded -> application.handleAppBackgrounded()
                else -> Unit
            }
        }
    }
}
