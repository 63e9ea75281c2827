/*
 * Reads the Zippy URL from the app configuration and wraps it in an Either.
 */
package com.torneren.android.feature_search_location.domain

import com.elnefen.android.hub.Either
import com.torneren.android.app.application.appconfig.AppConfigManager

class ZippyUrlProviderImpl(
    private val appConfigManager: AppConfigManager
) : ZippyUrlProvider {
    override suspend fun getZippyUrl(): Either<Throwable, String> {
        val zippyUrl = appConfigManager.appConfig?.zippy
        // A null appConfig or a null zippy field both give Left with an "Invalid Zippy URL
        // configuration" exception.
        return if (zippyUrl != null) {
            Either.Right(zippyUrl)
        } else Either.Left(Exception("Invalid Zippy URL configuration"))
    }
}
