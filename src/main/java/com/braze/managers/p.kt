/*
 * Returns a coroutine body that waits one second, then passes a new j to manager.a.
 */
package com.braze.managers

import com.braze.models.outgoing.j
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

fun p(manager: q): suspend CoroutineScope.() -> Unit = {
    delay(1000L)
    manager.a(j())
}
