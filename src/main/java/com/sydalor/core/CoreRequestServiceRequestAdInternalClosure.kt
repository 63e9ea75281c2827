/*
 * Runs one ad request for a section as a suspend block, holding the shared CoreRequestService
 * mutex for the whole run so requests are handled one at a time. It checks that the section is
 * cached, tries a prefetched ad for the location and container, then confirms connectivity. Next
 * it fetches placements over HTTP and decodes them. The first placement's JSON becomes a
 * CoreAdData handed to onSuccess. Failures mark the location unfilled and go to onError.
 */
package com.sydalor.core

import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.statement.HttpResponse
import java.net.ConnectException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Implements the suspend function type, so an instance can be passed wherever a suspend
 * (CoroutineScope) -> Unit block is expected.
 */
internal class CoreRequestServiceRequestAdInternalClosure(
    private val request: AdRequest,
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (CoreAdData) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Locked before the try, so the finally below unlocks only after a successful lock; every
        // return path and exception in the body then releases it.
        CoreRequestService.mutex.lock()

        try {
            val (sectionUrl, location, container) = request

            // Does nothing unless both location and container were given, and is called on each
            // failure path after the section check.
            fun unfillLocation() {
                if (location != null && container != null) {
                    CoreCache.setUnfilledAt(location, container, sectionUrl)
                }
            }
            // Check if section is active. if not, return with an error
            val hasSection = CoreCache.getSection(sectionUrl) != null
            if (!hasSection) {
                onError(SectionNotFoundError(sectionUrl))
                return
            }

            // Now check if an ad is prefetched.
            if (location != null && container != null) {
                // When a dequeued prefetch holds ad data, the request ends here and neither
                // callback is called.
                val prefetch = CoreCache.getAndDequeueAdDataFor(location, container, sectionUrl)
                if (prefetch?.coreAdData != null) {
                    Log.log("Intercepted request in ${request.sectionUrl} with prefetched ad at location: ${request.location}")
                    return
                }
            }

            val hasConnection = ConnectivityStatus.connectedState.first()
            if (!hasConnection) {
                unfillLocation()
                onError(NetworkConnectionError(sectionUrl))
                return
            }

            Log.log("Requesting ad in section: $sectionUrl${if (location != null) " at ${request.location}" else ""}")
            // Cleared so a URL left from an earlier request does not appear in the error records
            // below.
            CoreRequestService.lastUrlUsed = ""

            val httpResponse: HttpResponse
            try {
                httpResponse = CoreRequestService.requestPlacements(sectionUrl, request.params)
            } catch (e: Exception) {
                unfillLocation()
                onError(e)
                // Timeouts, unknown hosts and refused connections reach onError but are not
                // recorded; other failures are recorded, skipped when an equal error is already
                // stashed.
                if (e !is HttpRequestTimeoutException && e !is UnknownHostException && e !is ConnectException) {
                    val error = CoreCompositeError(e, "Failed to make ad request", CoreRequestService.lastUrlUsed)
                    if (!CoreErrorReporting.errorStash.contains(error)) {
                        CoreErrorReporting.recordError(error)
                    }
                }
                // Set after any failed request, network errors included.
                CoreSessionManager.needsClearCookies = true
                return
            }

            val response: CorePlacementsResponse
            try {
                response = httpResponse.body()
            } catch (e: Exception) {
                Log.log("Failed to transform JSON", e)
                unfillLocation()
                onError(e)
                val error = CoreCompositeError(e, "Failed to transform JSON", CoreRequestService.lastUrlUsed)
                if (!CoreErrorReporting.errorStash.contains(error)) {
                    CoreErrorReporting.recordError(error)
                }
                return
            }

            // Only the first placement is used; an empty list is reported as an invalid section.
            val adResponse: CorePlacement? = response.placements.firstOrNull()
            if (adResponse == null) {
                unfillLocation()
                onError(InvalidSectionError(sectionUrl))
                return
            }
            val (slideIndex, jsonResponse) = adResponse

            if (jsonResponse != null) {
                try {
                    val adData = CoreAdDataFactory.createFromJson(jsonResponse)
                    adData.sectionUrl = sectionUrl
                    adData.locationIdentifier = location
                    adData.container = container
                    adData.slideIndex = slideIndex
                    adData.sysInfo = response.sys
                    adData.trackedAt = System.currentTimeMillis()
                    CoreCache.countAdType(adData, sectionUrl)
                    onSuccess(adData)
                } catch (e: Exception) {
                    Log.log("Failed to create ad", e)
                    unfillLocation()
                    onError(e)
                    val error = CoreCompositeError(e, "Failed to create ad", CoreRequestService.lastUrlUsed)
                    if (!CoreErrorReporting.errorStash.contains(error)) {
                        CoreErrorReporting.recordError(error)
                    }
                }
                return
            }
            // With no JSON, the location is marked unfilled and the section wrapper goes to a
            // Main-dispatcher block; NoFillError is reported in placeholder mode only when a
            // location was given.
            unfillLocation()
            val wrapper = CoreCache.getSection(sectionUrl)
            withContext(Dispatchers.Main, CoreRequestServiceRequestAdInternalClosure1x1x1(wrapper))
            if (CoreSettings.isPlaceholderMode() && location != null) {
                onError(NoFillError(sectionUrl, location))
            }
        } finally {
            CoreRequestService.mutex.unlock()
        }
    }
}
