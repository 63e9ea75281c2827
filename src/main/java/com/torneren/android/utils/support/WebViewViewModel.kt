/*
 * Holds the loading and error state for a web view screen as a StateFlow and sends one-shot
 * ClearHistory events through a SharedFlow, both driven by LinkWebViewClient callbacks. It also
 * decides how links are handled using homeUrl: network links get the appembedded GET parameter
 * when homeUrl carries it and the link lacks it, and non-network links open through the injected
 * INavigator.
 */
package com.torneren.android.utils.support

import android.content.Context
import android.net.Uri
import android.webkit.URLUtil
import androidx.lifecycle.ViewModel
import com.torneren.android.app.utils.INavigator
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import com.torneren.android.app.utils.kotlinextensions.addGETParam
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import java.util.Locale

class WebViewViewModel(
    private val homeUrl: String = ""
) : ViewModel(), KoinComponent {

    private val navigator: INavigator by inject()

    private val _uiState = MutableStateFlow(WebViewUiState())
    val uiState = _uiState.asStateFlow()

    /**
     * extraBufferCapacity 1 lets tryEmit hold one event for a slow collector instead of failing;
     * with no collector at all the event is not delivered.
     */
    private val _events = MutableSharedFlow<WebViewEvent>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    /**
     * Example: homeUrl contains appembedded and originalUrl is an http link without it, so the
     * result is that link after addGETParam; empty, non-network or already tagged links give null.
     */
    fun getModifiedUrl(originalUrl: String): String? {
        return originalUrl
            .takeIf {
                it.isNotEmpty()
            }
            ?.let {
                if (URLUtil.isNetworkUrl(it)) {
                    // add the appembedded GET param when the home URL has it
                    if (homeUrl.contains("appembedded") && !it.contains("appembedded")) {
                        it.addGETParam("appembedded")
                    }
                    else null
                }
                else null
            }
    }

    fun onPageFinished(url: String) {
        // This is a plain prefix check ignoring case, so an empty homeUrl matches every url.
        val areUrlsOnTheSameHost = url.lowercase(Locale.US).startsWith(homeUrl.lowercase(Locale.US))

        _uiState.value = _uiState.value.copy(isLoading = false)

        if (areUrlsOnTheSameHost) {
            _events.tryEmit(WebViewEvent.ClearHistory)
        }
    }

    fun onPageStarted() {
        _uiState.value = _uiState.value.copy(
            isLoading = true,
            hasError = false
        )
    }

    /**
     * Subresource errors leave the state untouched; only a main-frame error sets hasError and
     * stops loading.
     */
    fun onReceivedError(isMainFrame: Boolean) {
        // An error has occurred so clear the web view
        if (isMainFrame) {
            _uiState.value = _uiState.value.copy(
                isLoading = false,
                hasError = true
            )
            _events.tryEmit(WebViewEvent.ClearHistory)
        }
    }

    /**
     * Returns true both for network links that still lack appembedded and for non-network links,
     * which go to the browser; a null or empty uri gives false.
     */
    fun shouldOverrideUrlLoading(context: Context, uri: Uri?): Boolean {
        return uri?.toString()
            ?.takeIf { it.isNotEmpty() }
            ?.let { actualUrl ->
                if (URLUtil.isNetworkUrl(actualUrl)) {
                    // add the appembedded GET param when the home URL has it
                    if (homeUrl.contains("appembedded") && !actualUrl.contains("appembedded")) {
                        actualUrl.addGETParam("appembedded")
                            .also {
                                Timber.tag(LOG_TAG).v("overriding $actualUrl with $it")
                            }
                        true
                    }
                    else false
                }
                else {
                    // non-network URLs are handed to the browser
                    navigator.launchBrowser(context, actualUrl)
                    true
                }
            } ?: false
    }

    companion object
}
