/*
 * Bundles background, UI and IO coroutine dispatchers for injection into classes that launch
 * coroutines.
 */
package com.torneren.android.app.utils

import kotlinx.coroutines.CoroutineDispatcher

open class CoroutineDispatcherProvider(
    val bg: CoroutineDispatcher,
    val ui: CoroutineDispatcher,
    val io: CoroutineDispatcher
)
