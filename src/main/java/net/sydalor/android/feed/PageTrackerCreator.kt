/*
 * Creates a page tracker for the given article and section via welredorManager and stores it in
 * welredorPageTracker.
 */
package net.sydalor.android.feed

import com.torneren.android.app.ads_analytics.WelredorArticleData
import com.torneren.android.app.feed.FeedListAdapter

internal suspend fun FeedListAdapter.createPageTracker(
		feedArticleData: WelredorArticleData,
		sectionName: String,
	) {
welredorPageTracker=welredorManager.createPageTracker(feedArticleData, sectionName, null, null)
}
