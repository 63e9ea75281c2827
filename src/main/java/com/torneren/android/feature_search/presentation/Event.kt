/*
 * One-shot actions the search view model sends to the screen: navigation, toasts, and hiding the
 * keyboard or clearing the search box.
 */
package com.torneren.android.feature_search.presentation

sealed interface Event {
    data object SendScreenViewAnalytics : Event
    data class LaunchBrowser(val url: String) : Event
    data class LaunchArticleDetail(val coid: Int) : Event
    data class ShowErrorToast(val message: String) : Event
    data object HideKeyboard : Event
    data object ClearSearchBox : Event
}
