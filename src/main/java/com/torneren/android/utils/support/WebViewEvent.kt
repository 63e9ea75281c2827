/*
 * Events WebViewViewModel emits through its events SharedFlow; ClearHistory is the only one.
 */
package com.torneren.android.utils.support

sealed class WebViewEvent {
    object ClearHistory : WebViewEvent()
}
