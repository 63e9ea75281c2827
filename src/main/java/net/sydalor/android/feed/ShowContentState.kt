/*
 * Switches to content and clears retry and empty, but leaves isLoading and isLoadingDialog
 * unchanged.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.showContentState() {
        viewState.value = currentViewState.copy(
            isContent = true,
            isRetry = false,
            isEmpty = false
        )
    }
