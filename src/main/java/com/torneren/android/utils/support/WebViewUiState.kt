/*
 * Immutable state that WebViewViewModel replaces via copy as pages start, finish or fail.
 */
package com.torneren.android.utils.support

data class WebViewUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false
)
