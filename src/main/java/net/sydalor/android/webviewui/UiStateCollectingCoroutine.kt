/*
 * Sends each UI state from the view model to a collector with id 0, for as long as the flow emits.
 */
package net.sydalor.android.webviewui

import com.torneren.android.app.activity.HtvWebViewActivity

suspend fun UiStateCollectingCoroutine(activity: HtvWebViewActivity) {
    activity.webViewViewModel.uiState.collect(WebViewFlowCollector(activity, 0))
}
