/*
 * Puts the alert message id inside viewState itself and keeps every other field; resetViewState
 * sets it back to null.
 */
package net.sydalor.android.feed

import androidx.annotation.StringRes
import com.torneren.android.app.feed.FeedViewStateHelper

suspend fun FeedViewStateHelper.showAlertMessageState(@StringRes msgResId: Int) {
        viewState.value = currentViewState.copy(
            alertMessageId = msgResId
        )
    }
