/*
 * Debug screen snapshot: each filter paired with its selected flag, plus the actions.
 */
package com.welredor.android.debug

data class DebugUiState(
    val filters: List<Pair<Filter, Boolean>>,
    val debugActions: List<DebugAction>
)
