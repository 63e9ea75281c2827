/*
 * Shows the empty state alone: every flag except isEmpty is cleared, including the loading dialog,
 * while the alert id carries over.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.showEmptyState() {
        viewState.value = currentViewState.copy(
            isLoading = false,
            isContent = false,
            isRetry = false,
            isEmpty = true,
            isLoadingDialog = false
        )
    }
