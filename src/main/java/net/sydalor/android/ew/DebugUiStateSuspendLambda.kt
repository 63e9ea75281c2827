package net.sydalor.android.ew

import com.welredor.android.debug.DebugAction
import com.welredor.android.debug.DebugUiState
import com.welredor.android.debug.DebugViewModel
import com.welredor.android.debug.Filter

/**
 * Pairs the filters with the actions that filter keeps, which is the state the debug screen
 * renders.
 */
fun DebugViewModel.createDebugUiState(
    filters: List<Pair<Filter, Boolean>>,
    debugActions: List<DebugAction>,
): DebugUiState =
    // Combines the filters and the filtered actions into the state shown by the debug screen
    DebugUiState(filters, filter(debugActions, filters))
