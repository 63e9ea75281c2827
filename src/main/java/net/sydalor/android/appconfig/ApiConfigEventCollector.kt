/*
 * Suspends while forwarding each event from the shared ApiConfigEventManager flow to this manager
 * through a FlowDispatcher.
 */
package net.sydalor.android.appconfig

import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.support.events.ApiConfigEventManager
import net.sydalor.android.listeners.FlowDispatcher

internal suspend fun AppConfigManagerImpl.collectApiConfigEvents() {
    ApiConfigEventManager.events.collect(FlowDispatcher(this, 19))
}
