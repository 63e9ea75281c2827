package com.velsarix.android.badge

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import com.velsarix.android.badge.launchers.BroadcastBadgeLauncher
import com.velsarix.android.badge.launchers.CountBadgeLauncher
import com.velsarix.android.badge.launchers.DefaultBadgeLauncher
import com.velsarix.android.badge.launchers.IconBadgeLauncher
import com.velsarix.android.badge.launchers.ShortcutBadgeLauncher
import java.util.Collections

/**
 * Resolves appropriate badge launcher for current system
 */
object LauncherResolver {

    // Ordered launchers. Order matters.
    private val launcherClasses = listOf(
        ShortcutBadgeLauncher::class.java,
        IconBadgeLauncher::class.java,
        CountBadgeLauncher::class.java,
        DefaultBadgeLauncher::class.java)

    /**
     * Uses the first launcher class that can be instantiated, but only if some home activity
     * belongs to a listed package; otherwise DefaultBadgeLauncher. If this app has no launch
     * intent, the list stays empty, so the result is always the default.
     */
    fun findLauncher(context: Context): BadgeLauncher {
        // List of all launchers ordered by priority
        var launchers: List<ResolveInfo> = emptyList()

        // Find default launcher class
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        launchIntent?.apply {
            // The component is read but not required
            component

            // Look for other launchers on the device
            val mainIntent = Intent(Intent.ACTION_MAIN)
            // Matches home-screen activities, meaning the installed launchers.
            mainIntent.addCategory(Intent.CATEGORY_HOME)

            // Get all possible launchers ordered by priority
            launchers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ requires the ResolveInfoFlags overload; older levels use the int flags.
                val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                context.packageManager.queryIntentActivities(mainIntent, flags)
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.queryIntentActivities(mainIntent, 0)
            }

            // Get default system launcher and put it in first place in the list
            val defaultLauncher: ResolveInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val flags = PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong())
                context.packageManager.resolveActivity(mainIntent, flags)
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.resolveActivity(mainIntent, PackageManager.MATCH_DEFAULT_ONLY)
            }

            // Get default system launcher and put it in first place in the list
            defaultLauncher?.let {
                // If the default launcher isn't found, the index is 0 and the swap does nothing.
                Collections.swap(launchers, 0, getIndexByPackage(launchers, it))
            }
        }

        // Pick the first supported launcher, falling back to the default one
        return launchers
            .asSequence()
            .flatMap { resolveInfo ->
                val packageName = resolveInfo.activityInfo.packageName
                // ShortcutBadgeLauncher is never chosen here. The other classes are tried in list
                // order, and classes that can't be built or cast are dropped.
                launcherClasses
                    .asSequence()
                    .filter { launcher -> launcher != ShortcutBadgeLauncher::class.java }
                    .mapNotNull { launcher ->
                        runCatching {
                            // Needs a no-argument constructor.
                            launcher.newInstance() as BroadcastBadgeLauncher
                        }.getOrNull()?.takeIf {
                            // Launchers that badge broadcasts are sent for
                            listOf("fr.neamar.kiss", "com.quaap.launchtime", "com.quaap.launchtime_official")
                                .contains(packageName)
                        }
                    }
            }
            .firstOrNull() ?: DefaultBadgeLauncher()
    }

    @Suppress("DEPRECATION")
    private fun getIndexByPackage(launchers: List<ResolveInfo>, defaultLauncher: ResolveInfo): Int {
        // Takes the last match; 0 when nothing matches.
        return launchers
            .withIndex()
            .lastOrNull { it.value.activityInfo.packageName == defaultLauncher.activityInfo.packageName }
            ?.index ?: 0
    }
}
