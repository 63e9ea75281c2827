package com.torneren.android.app.data.network

import com.elnefen.magnumapi.network.ApiResult
import com.elnefen.magnumapi.network.Failure
import com.elnefen.magnumapi.network.Success
import com.elnefen.magnumapi.network.exception.ApiException
import com.torneren.android.app.utils.kotlinextensions.LOG_TAG
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * Runs block on context, IO by default; cancellation propagates, any other Throwable is logged and
 * returned as a Failure wrapping ApiException instead of propagating.
 */
suspend fun <T> Api.executeSafely(
    context: CoroutineContext = Dispatchers.IO,
    block: suspend () -> ApiResult<T>
): ApiResult<T> {
    return try{
        withContext(context){
            block.invoke()
        }
    } catch (details: CancellationException){
        throw details
    } catch (details: Throwable){
        Timber.tag(LOG_TAG).w(details, "Api Error")
        Failure(ApiException(details))
    }
}

/**
 * Success yields its data; Failure throws its stored error.
 */
@Throws(ApiException::class)
fun <T> ApiResult<T>.getDataOrThrow(): T = when (this) {
    is Success -> data
    is Failure -> throw error
}
