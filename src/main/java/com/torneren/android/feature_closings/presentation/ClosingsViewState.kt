/*
 * Lists the four states the closings screen can show; only the list and failure states carry data,
 * while the other two are singletons.
 */
package com.torneren.android.feature_closings.presentation

import com.torneren.android.feature_closings.domain.models.ClosingsDetails

sealed class ClosingsViewState {
    object Loading : ClosingsViewState()
    object ShowNoClosingsMessage : ClosingsViewState()
    class ShowClosingListAndSearchMessage(
        val data: ClosingsDetails
    ) : ClosingsViewState()

    class ShowFailureMessage(
        val isTimeOut: Boolean
    ) : ClosingsViewState()
}
