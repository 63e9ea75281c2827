/*
 * Exposes activation segments per ad-server key as a stream.
 */
package com.welredor.android.activations

import kotlinx.coroutines.flow.Flow

interface ActivationsProvider {
    fun activations(): Flow<Map<String, List<String>>>
}
