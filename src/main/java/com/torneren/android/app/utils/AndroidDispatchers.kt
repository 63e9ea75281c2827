/*
 * Supplies the standard Default, Main and IO coroutine dispatchers as a singleton provider.
 */
package com.torneren.android.app.utils

import kotlinx.coroutines.Dispatchers

object AndroidDispatchers: CoroutineDispatcherProvider(Dispatchers.Default, Dispatchers.Main, Dispatchers.IO)
