/*
 * Applies values from the web view model's flows to the activity's views, and one class serves
 * both flows through its id. Both flows feed it values typed as Any. Each value is then cast to
 * the type that the id selects.
 */
package net.sydalor.android.webviewui

import android.view.View
import com.torneren.android.app.activity.HtvWebViewActivity
import com.torneren.android.utils.support.WebViewEvent
import com.torneren.android.utils.support.WebViewUiState
import kotlinx.coroutines.flow.FlowCollector

// id 0 collects UI state, any other id collects web view events
class WebViewFlowCollector(val activity: HtvWebViewActivity, val id: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        when (id) {
            0 -> {
                // A value of another type makes this cast throw a ClassCastException.
                val state = (value as WebViewUiState)
                if (state.isLoading) {
                    activity.binding.progressBar.visibility = View.VISIBLE
                    activity.binding.errorContainer.visibility = View.GONE
                } else {
                    activity.binding.progressBar.visibility = View.GONE
                    if (state.hasError) {
                        activity.binding.errorContainer.visibility = View.VISIBLE
                    }
                }
            }
            else -> when (value as WebViewEvent) {
                is WebViewEvent.ClearHistory -> {
                    // Clearing history changes only back navigation and leaves the loaded page as
                    // it is.
                    activity.binding.webView.clearHistory()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
