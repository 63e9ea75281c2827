/*
 * Applies the user's autoplay-video choice. It stores the choice in settings, reports it to Braze
 * analytics, then marks the autoplay modal as no longer needed.
 */
package com.torneren.android.feature_article_details.domain

import com.torneren.android.app.ads_analytics.BrazeAnalytics

internal class SetAutoplayVideos(
    private val articleDetailsSettings: ArticleDetailSettings,
    private val brazeAnalytics: BrazeAnalytics,
) {
    fun execute(enabled: Boolean) {
        articleDetailsSettings.isAutoplayVideoEnabled = enabled
        brazeAnalytics.setEnabledAutoplayVideos(enabled)
        // This is cleared after the choice is saved, so the modal flag is off once any choice
        // exists.
        articleDetailsSettings.shouldDisplayAutoplayVideosModal = false
    }
}
