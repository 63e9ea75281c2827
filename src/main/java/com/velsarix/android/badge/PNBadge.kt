/*
 * Sets the app icon badge count by broadcasting a badge-count intent, resolving a launcher once
 * and caching it across calls. Any exception is reported to the SDK event manager when an instance
 * exists, logged, and returned as a failed Result.
 */
package com.velsarix.android.badge

import android.content.Context
import android.content.Intent
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushSDK
import com.velsarix.android.badge.launchers.BroadcastBadgeLauncher

object PNBadge {
    /**
     * Cached after the first call; read and written only inside the synchronized block.
     */
    private var launcher: BadgeLauncher? = null

    @JvmStatic
    fun setBadge(context: Context, count: Int): Result<Unit?> = synchronized(this) {
        runCatching {
            if (launcher == null) {
                // findLauncher never returns null, so the let block below always runs.
                launcher = LauncherResolver.findLauncher(context)
            }

            launcher?.let {
                val intent = Intent("android.intent.action.BADGE_COUNT_UPDATE").apply {
                    putExtra("badge_count", count)
                }
                PushLogHolder.logger.debug("========== SENDING INTENT ==========")
                // The intent goes to every matching receiver, whichever launcher was found; on
                // failure it may be resent once under a different action.
                BroadcastBadgeLauncher.broadcastToReceivers(context, intent)
            }
        }.onFailure { error ->
            PushSDK.getInstanceOrNull()?.eventManager?.trackError(error, null)
            error.message?.let { PushLogHolder.logger.error(it) }
        }
    }

}
