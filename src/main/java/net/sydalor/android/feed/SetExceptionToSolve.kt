/*
 * Publishes the error through the helper's exceptionToSolve value and does not change viewState.
 */
package net.sydalor.android.feed

import com.torneren.android.app.feed.FeedViewStateHelper

internal suspend fun FeedViewStateHelper.setExceptionToSolve(error: Throwable) {
        exceptionToSolve.value = error
    }
