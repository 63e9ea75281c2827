/*
 * Suspends this header loader on the shared API config event stream, handing every event to a
 * FlowDispatcher; never returns normally.
 */
package net.sydalor.android.appstartup

import com.torneren.android.app.application.HeaderLoader
import com.torneren.android.app.support.events.ApiConfigEventManager
import net.sydalor.android.listeners.FlowDispatcher

internal suspend fun HeaderLoader.collectEvents(): Nothing =
	ApiConfigEventManager.events.collect(FlowDispatcher(this, 18))
