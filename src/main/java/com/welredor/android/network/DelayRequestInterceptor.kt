/*
 * OkHttp interceptor that fails each request with an IOException while the clock is before the
 * jitter end time held in a shared BehaviorSubject.
 */
package com.welredor.android.network

import io.reactivex.subjects.BehaviorSubject
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response

internal class DelayRequestInterceptor @Inject constructor(
    @param:Named("jitterTimeEnd")
    private val jitterTimeEnd: BehaviorSubject<Long>,
    private val currentTimeFunc: () -> Long
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val time = jitterTimeEnd.value!!
        // Example: with end 5000 and now 4000 the request fails; at now 5000 it proceeds.
        return if (time > currentTimeFunc()) {
            throw IOException()
        } else {
            chain.proceed(chain.request())
        }
    }
}
