/*
 * Creates a page tracker for article data, suspending while it does so and possibly returning
 * null, then records article events against that tracker.
 */
package com.torneren.android.app.ads_analytics

import android.net.Uri
import com.welredor.android.PageTracker

interface IWelredorManager {
    suspend fun createPageTracker(
        articleData: WelredorArticleData,
        title: String? = null,
        url: Uri? = null,
        referrer: Uri? = null
    ): PageTracker?
    fun trackArticleEvent(pageTracker: PageTracker, articleData: WelredorArticleData)
}
