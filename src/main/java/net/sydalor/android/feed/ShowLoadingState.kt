/*
 * Marks the view as loading and clears content, retry, empty and the loading-dialog flag, while
 * the alert id carries over.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.showLoadingState() {
        viewState.value = currentViewState.copy(
            isLoading = true,
            isContent = false,
            isRetry = false,
            isEmpty = false,
            isLoadingDialog = false
        )
    }
