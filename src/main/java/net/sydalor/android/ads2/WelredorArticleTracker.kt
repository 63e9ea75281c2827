/*
 * Sends one PageView event per call for the given article through PageTracker, with properties
 * built by the manager from the article data. An opted-out user gets no PageView; the manager is
 * asked to send its opt-out event once instead. The scope is used only for its log tag.
 */
package net.sydalor.android.ads2

import com.elnefen.android.hub.LOG_TAG
import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.ads_analytics.WelredorManager
import com.welredor.android.PageTracker
import kotlinx.coroutines.CoroutineScope
import net.sydalor.android.util.LogFormatter

class WelredorArticleTracker(
    private val manager: WelredorManager,
    private val pageTracker: PageTracker,
    private val articleData: WelredorArticleData
) {

    // Tracks the PageView event for the article.
    // If user opted out, ensure OptOut is sent once and suppress the PageView event.
    fun track(scope: CoroutineScope) {
        if (manager.isUserOptedOut()) {
            manager.sendOptOutEventOnce()
            println(
                LogFormatter.format(
                    scope.LOG_TAG,
                    " D: User opted out - suppressing article event tracking"
                )
            )
            return
        }

        // An Exception from building the properties or from tracking is printed with its stack
        // trace and is not rethrown to the caller.
        try {
            pageTracker.track(
                "PageView",
                properties = manager.buildArticleEventProperties(articleData)
            )
            println("${scope.LOG_TAG} D: Article event tracked: ${articleData.id}")
        } catch (e: Exception) {
            println(LogFormatter.format(scope.LOG_TAG, " E: Error tracking article event"))
            e.printStackTrace()
        }
    }
}
