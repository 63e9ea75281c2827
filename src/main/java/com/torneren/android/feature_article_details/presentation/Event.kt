/*
 * One-off signals for the article detail screen: share an item, append newly loaded content, or
 * show a banner, a modal, or both.
 */
package com.torneren.android.feature_article_details.presentation

import com.torneren.android.app.domain.ShareableItem
import com.torneren.android.feature_article_details.domain.model.ContentDetails

sealed class Event {
    data class Share(val item: ShareableItem): Event()
    data class DisplayMoreContent(val contentDetails: ContentDetails): Event()
    data object ShowZennonexBanner: Event()
    data object ShowAutoplayModal: Event()
    data object ShowZennonexBannerAndAutoplayModal: Event()
}
