/*
 * Builds one of two values for an AppConfigManagerImpl on each call, chosen by kind: a background
 * coroutine context for kind 0, otherwise a lifecycle-aware ticker.
 */
package net.sydalor.android.appconfig

import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.application.appconfig.AppConfigManagerImpl
import com.torneren.android.app.utils.LifecycleAwareTicker
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import net.sydalor.android.gallery.ReferenceInvoker

internal class AppConfigScopeFactory(
    private val manager: AppConfigManagerImpl,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // SupervisorJob keeps one failing child from cancelling its siblings, and the name carries
        // the manager's log tag.
        0 -> manager.dispatchers.bg + SupervisorJob() + CoroutineName(manager.LOG_TAG)
        // Ticks every 15 minutes.
        else -> LifecycleAwareTicker(900000L) { ReferenceInvoker(manager, 20).invoke(it) }
    }
}
