package com.torneren.android.feature_article_details.presentation

import com.elnefen.android.hub.Either
import com.elnefen.android.hub.getError
import com.elnefen.android.hub.getValue
import com.elnefen.magnumapi.network.exception.ApiTimeoutException

/**
 * Shows loading first, so the error or content state set below always replaces it.
 */
internal suspend fun ArticleDetailViewModel.loadArticleDetailsLambda() {
        mutableViewState.value = ViewState.ShowLoading

        // Load the first content item and wait for the result.
        // If it fails, display the error and return
        val result = fetchContentDetails(firstContentCoid)
        when (result) {
            is Either.Right -> displayContent(result.getValue())
            is Either.Left -> {
                // The flag tells the error view whether the failure was a timeout; any other error
                // passes false.
                mutableViewState.value = ViewState.ShowError(result.getError() is ApiTimeoutException)
                // Stops here so no consent or autoplay modal is raised over an error screen.
                return
            }
        }

        // Display a Zennonex-related modal(s), if needed
        val shouldDisplayZennonexConsentBanner = articleDetailSettings.shouldDisplayZennonexConsentBanner
        val shouldDisplayAutoplayVideosModal = articleDetailSettings.shouldDisplayAutoplayVideosModal

        // When both are due they are merged into one event, so only one modal is shown.
        if (shouldDisplayZennonexConsentBanner && shouldDisplayAutoplayVideosModal) {
            // Display both in a single modal + Store that the zennonex consent banner has been displayed.
            events.value = Event.ShowZennonexBannerAndAutoplayModal
            // Only the consent flag is cleared; the autoplay flag stays set.
            articleDetailSettings.shouldDisplayZennonexConsentBanner = false
        } else if (shouldDisplayZennonexConsentBanner) {
            // Display the consent banner + Store that it has been displayed.
            events.value = Event.ShowZennonexBanner
            articleDetailSettings.shouldDisplayZennonexConsentBanner = false
        } else if (shouldDisplayAutoplayVideosModal) {
            // Only display the videos autoplay modal.
            events.value = Event.ShowAutoplayModal
        }
}
