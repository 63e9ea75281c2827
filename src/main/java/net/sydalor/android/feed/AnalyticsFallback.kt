/*
 * After a 100 ms delay, sends screen analytics once if meta is complete, otherwise reschedules
 * itself until analytics go out.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.BaseFeedActivity
import kotlinx.coroutines.delay

internal suspend fun BaseFeedActivity.analyticsFallback() {
    delay(100L)
    
    if (!analyticsSent && isMetaComplete(meta)) {
        analyticsSent = true
        dispatchAnalyticsWhenActivityIsResumed()
    } else if (!analyticsSent) {
        // Meta still not complete: schedule another fallback
        scheduleAnalyticsFallback()
    }
}
