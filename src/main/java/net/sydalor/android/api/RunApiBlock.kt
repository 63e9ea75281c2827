/*
 * Runs block once in the caller's coroutine, passing through its ApiResult and any exception.
 */
package net.sydalor.android.api

import com.elnefen.magnumapi.network.ApiResult

internal suspend fun runApiBlock(block: suspend () -> ApiResult<Any>): ApiResult<Any> {
    return block()
}
