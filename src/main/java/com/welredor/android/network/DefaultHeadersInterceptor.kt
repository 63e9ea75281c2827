package com.welredor.android.network

import com.welredor.android.common.UserAgentProvider
import com.welredor.android.context.PlatformProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the SDK's headers to every request: its API key, the app, the platform and the User-Agent.
 */
internal class DefaultHeadersInterceptor(
    private val userAgentProvider: UserAgentProvider,
    private val platformProvider: PlatformProvider,
    private val apiKey: String,
    private val packageName: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(
        chain.request().newBuilder()
            .header("X-Api-Key", apiKey)
            .header("X-App-Id", packageName)
            .header("X-Platform", platformProvider.platform.nameString)
            .header("User-Agent", userAgentProvider.get())
            .build(),
    )
}
