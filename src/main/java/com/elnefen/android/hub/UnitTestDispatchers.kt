/*
 * Uses Unconfined for all three dispatchers, so coroutines start on the calling thread.
 */
package com.elnefen.android.hub

import kotlinx.coroutines.Dispatchers

object UnitTestDispatchers : CoroutineDispatcherProvider(
    bg = Dispatchers.Unconfined,
    ui = Dispatchers.Unconfined,
    io = Dispatchers.Unconfined
)
