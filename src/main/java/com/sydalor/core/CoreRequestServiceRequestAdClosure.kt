/*
 * Waits for configuration to load, stops if the duplicate-or-placeholder check returns true, and
 * otherwise launches the internal ad request in the service's own scope.
 */
package com.sydalor.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CoreRequestServiceRequestAdClosure(
    private val request: AdRequest
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends here, so the duplicate check never runs before configuration completes.
        CoreConfigService.configDeferred.await()
        val onFetched = request.onSuccess
        val onFailed = request.onFail

        if (CoreRequestService.checkDuplicateOrPlaceholder(request)) {
            return
        }

        CoreRequestService.scope.launch(block = CoreRequestServiceRequestAdInternalClosure(request, onFailed, onFetched))
    }
}
