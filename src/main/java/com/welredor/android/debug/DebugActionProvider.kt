/*
 * Source of debug action lists as a flow, which DebugViewModel combines with filters.
 */
package com.welredor.android.debug

import kotlinx.coroutines.flow.Flow

interface DebugActionProvider {
    val debugActions: Flow<List<DebugAction>>
}
