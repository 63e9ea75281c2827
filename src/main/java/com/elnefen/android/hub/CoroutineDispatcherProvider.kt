package com.elnefen.android.hub

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Provider for [CoroutineDispatcher] for background, UI and IO usages.
 */
open class CoroutineDispatcherProvider(
    val bg: CoroutineDispatcher,
    val ui: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
