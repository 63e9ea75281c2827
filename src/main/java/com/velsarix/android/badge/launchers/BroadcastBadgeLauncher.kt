package com.velsarix.android.badge.launchers

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.velsarix.android.PushLogHolder
import com.velsarix.android.PushSDK
import com.velsarix.android.badge.BadgeLauncher

internal abstract class BroadcastBadgeLauncher : BadgeLauncher {

    /**
     * Broadcasts the intent to every receiver that resolves it. On failure, retries the intent as a velsarix
     * intent
     */
    companion object {
        @Suppress("DEPRECATION")
        fun broadcastToReceivers(context: Context, intent: Intent) {
            val packageManager = context.packageManager

            val receivers: List<ResolveInfo> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                packageManager.queryBroadcastReceivers(intent, flags)
            } else {
                packageManager.queryBroadcastReceivers(intent, 0)
            }


            // One exception stops the loop, so receivers after it get nothing under this action.
            runCatching {
                receivers.forEach { resolveInfo ->
                    resolveInfo?.let { info ->
                        val broadcaseIntent = Intent(intent)
                        broadcaseIntent.`package` = info.activityInfo.packageName
                        context.sendBroadcast(broadcaseIntent)
                    }
                }
            }.onFailure { throwable ->
                PushSDK.getInstanceOrNull()?.eventManager?.trackError(throwable, null)
                // Retries once under the velsarix action. That action no longer matches, so a second
                // failure is only logged. This changes the caller's intent.
                if (intent.action == "android.intent.action.BADGE_COUNT_UPDATE") {
                    intent.action = "com.velsarix.android.BADGE_COUNT_UPDATE"
                    broadcastToReceivers(context, intent)
                } else throwable.message?.let { PushLogHolder.logger.error(it) }
            }
        }
    }
}
