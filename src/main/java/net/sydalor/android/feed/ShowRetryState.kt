/*
 * Shows the retry state alone: every flag except isRetry is cleared, including the loading dialog,
 * while the alert id carries over.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.showRetryState() {
        viewState.value = currentViewState.copy(
            isLoading = false,
            isContent = false,
            isRetry = true,
            isEmpty = false,
            isLoadingDialog = false
        )
    }
