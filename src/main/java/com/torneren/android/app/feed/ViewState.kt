/*
 * Immutable snapshot of which feed views to show; by default only the feed flag is on and there is
 * no dialog message.
 */
package com.torneren.android.app.feed

data class ViewState(
    val showFeed: Boolean = true,
    val showLoadingFeed: Boolean = false,
    val showTimeoutError: Boolean = false,
    val showGenericError: Boolean = false,
    val showRefreshing: Boolean = false,
    val dialogMessageId: Int? = null
)
