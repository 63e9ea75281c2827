/*
 * Gates Welredor tracking on the manager's opt-out flag. An opted-out user triggers the one-time
 * OptOut event; otherwise the manager sets the ad ID alias on the Welredor instance.
 */
package net.sydalor.android.ads2

import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.ads_analytics.WelredorManager
import com.welredor.android.Welredor
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.util.LogFormatter

/**
 * Decides whether Welredor tracking may go ahead for this user.
 */
class WelredorOptOutCheck(
    private val manager: WelredorManager,
    private val welredorInstance: Welredor
) {

    // Returns true if the user opted out; false otherwise.
    fun check(scope: CoroutineScope): Boolean {
        return try {
            if (manager.isUserOptedOut()) {
                println("${scope.LOG_TAG} D: User opted out - sending OptOut event only")
                manager.sendOptOutEventOnce()
                true
            } else {
                manager.setAdIdAlias(welredorInstance)
                false
            }
        } catch (e: Exception) {
            // An Exception from either branch is printed and yields false, so a failed check
            // counts as not opted out.
            println(LogFormatter.format(scope.LOG_TAG, " E: Error checking opt-out status"))
            e.printStackTrace()
            false
        }
    }
}
