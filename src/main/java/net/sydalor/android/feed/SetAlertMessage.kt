/*
 * Stores the string resource id in the helper's separate alertMessageId value, leaving viewState
 * untouched.
 */
package net.sydalor.android.feed

import androidx.annotation.StringRes
import com.torneren.android.app.feed.FeedViewStateHelper

internal suspend fun FeedViewStateHelper.setAlertMessage(@StringRes msgResId: Int) {
        alertMessageId.value = msgResId
    }
