/*
 * Declares four read-write Boolean settings. SetAutoplayVideos sets the autoplay flag and turns
 * off the autoplay modal flag.
 */
package com.torneren.android.feature_article_details.domain

interface ArticleDetailSettings {
    var userViewedAStory: Boolean
    var shouldDisplayZennonexConsentBanner: Boolean
    var shouldDisplayAutoplayVideosModal: Boolean
    var isAutoplayVideoEnabled: Boolean
}
