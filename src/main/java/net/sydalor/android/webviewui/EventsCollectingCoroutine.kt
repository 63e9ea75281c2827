/*
 * Sends each event from the view model to a collector with id 1, for as long as the flow emits.
 */
package net.sydalor.android.webviewui

import com.torneren.android.app.activity.HtvWebViewActivity

suspend fun EventsCollectingCoroutine(activity: HtvWebViewActivity) {
    activity.webViewViewModel.events.collect(WebViewFlowCollector(activity, 1))
}
