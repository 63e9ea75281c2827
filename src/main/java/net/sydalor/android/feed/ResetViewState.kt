/*
 * Clears only the alert message id and copies every other field from currentViewState.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.resetViewState() {
        viewState.value = currentViewState.copy(
            alertMessageId = null)
    }
